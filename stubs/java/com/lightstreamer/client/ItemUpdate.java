// Stand-in for the Lightstreamer client (com.lightstreamer.client): one update of an item.
package com.lightstreamer.client;

import java.util.Map;

public interface ItemUpdate {
    String getItemName();

    Map<String, String> getChangedFields();
}
