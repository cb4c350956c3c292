/*
 * Supplies the generic list type that the calculator's constructor hands to Gson.
 */
package ir.tapsell.plus;

import java.util.List;

class CommissionListType extends TypeCapture<List<CommissionCalculator.MarketCommission>> {
        public CommissionListType() {
        }
    }
