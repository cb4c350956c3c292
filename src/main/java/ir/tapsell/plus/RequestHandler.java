/*
 * Single-method handler that reads from a BoxReader in a HandlerContext and produces a Box,
 * possibly throwing IOException.
 */
package ir.tapsell.plus;

import java.io.IOException;

public interface RequestHandler {
    Box handle(BoxReader boxReader, HandlerContext handlerContext) throws IOException;
}
