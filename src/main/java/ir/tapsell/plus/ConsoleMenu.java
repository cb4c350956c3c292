/*
 * Runs an endless console menu over a MenuModel. Each round it prints the model's current items
 * with their indexes, reads one line, and either steps back on "+" or selects the chosen item by
 * its key and argument. Items are fetched again every round, so the listing follows the model
 * after each goBack or select.
 */
package ir.tapsell.plus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ConsoleMenu {
    public static void runMenu(String[] argv) throws IOException{
        MenuModel model = new MenuModel(false);
        BufferedReader reader =
                new BufferedReader(new InputStreamReader(System.in));

        for (;;) {
            MenuItem[] items = model.getItems();

            for (int i = 0; i < items.length; i++) {
                System.out.println(i + ") " + items[i].label + " (" + items[i].detail
                        + ")");
            }

            System.out.println("+) back");

            // Get the choice.

            System.out.print("  Enter Num:");

            String choice = reader.readLine();

            if (choice.equals("+")) {
                model.goBack();
                continue;
            }

            // Non-numeric input, or a number outside the listed range, redraws the menu
            // and asks again.
            int selected;
            try {
                selected = Integer.parseInt(choice);
            } catch (NumberFormatException e) {
                continue;
            }
            if (selected < 0 || selected >= items.length) {
                continue;
            }

            // Example: with three items, input 2 selects the third item's key and argument, while
            // 3 or -1 redraws the menu.
            model.select(items[selected].key, items[selected].argument);
        }
    }
}
