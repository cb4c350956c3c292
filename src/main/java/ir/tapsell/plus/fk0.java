package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Broker server: today's orders (ap.l).
 */
public class fk0 {
    public ArrayList<dk0> e;
}
