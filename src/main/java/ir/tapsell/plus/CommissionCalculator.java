/*
 * Computes trading commissions and how many units a capital can buy or sell, using rule rows
 * parsed from JSON once in the constructor. Rules are first selected by order side and by a regex
 * on the symbol. They can then be split into two groups by whether the lowercase commission name
 * matches an excluded pattern. Commission amounts are summed only over the rules with the highest
 * sort order, each clamped to its max and min, while rates are plain sums.
 * calculateAffordableQuantity checks its inputs, runs calculateMaxQuantity and returns a
 * non-negative whole count.
 */
package ir.tapsell.plus;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CommissionCalculator {
        /**
         * Full-string regexes tested against each rule's lowercased commission name. A match puts
         * the rule in the group kept for includeAll false; no match puts it in the group kept for
         * includeAll true.
         */
        public final String[] _excludedPatterns = {"broker.*","karmozd.*"};

        /**
         * Parsed once in the constructor and never reassigned. Every lookup scans it in its JSON
         * order, so that order decides which rule findMatchingRules returns first.
         */
        public final List<MarketCommission> rules;

        /**
         * estimates how many units at the given price fit into the capital once commissions are added
         */
        public final Double calculateMaxQuantity(String symbol, Long totalCapital, Long orderPrice, Boolean isBuy, Boolean includeAll) {

            double quantity;
            // Flat rate, the sum of every rate for the side, ignoring sort order, caps and
            // minimums; selling subtracts it instead of adding it. Example: buy, price 1000, rate
            // 0.005 gives 1005 per unit; 1,000,000 / 1005 = 995.02, floored to 995.
            double commission = sumCommissionRate(symbol, isBuy, null);
            double priceWithCommission = orderPrice * (1 + commission * (isBuy ? +1 : -1));
            quantity = Math.floor(totalCapital / priceWithCommission);
            long totalCapitalNeeded = (long) Math.ceil(quantity * priceWithCommission);


            // The commission of the included group plus that of the excluded group at the order
            // value; each group picks its own highest sort order.
            long buyOrderValue = (long) Math.ceil(orderPrice * quantity);
            long a1b = calculateCommissionTotal(symbol, buyOrderValue, isBuy, true, true);
            long buyCommissionPostDeal = (long) Math.ceil(orderPrice * quantity);
            long a1a = calculateCommissionTotal(symbol, buyCommissionPostDeal, isBuy, false, true);
            long commissionDifference = (a1b + a1a);

            long sellCommissionPostDeal = (long) Math.ceil(orderPrice * quantity);
            long a2a = calculateCommissionTotal(symbol, sellCommissionPostDeal, isBuy, true, false);
            long sellValuePreDeal = (long) Math.ceil(quantity * orderPrice);
            long a2b = calculateCommissionTotal(symbol, sellValuePreDeal, isBuy, false, false);
            long salesCommissionDifference = a2a + a2b;

            long difference = commissionDifference - salesCommissionDifference;
            if (difference > 0)
            {
                long totalCapitalNeeded2 = totalCapitalNeeded + (long) Math.ceil(difference);
                if (totalCapitalNeeded2 > totalCapital)
                    quantity = Math.floor((totalCapital - difference) / priceWithCommission);
            }


            // Rechecks with the real capped and minimum-bounded amounts, which the flat rate
            // ignores. Example: 995 units at 1000 is 995,000. Commissions of 6,000 make 1,001,000,
            // which is 1,000 over capital, so ceil(1000 / 1000) = 1 unit is dropped, leaving 994.
            long commission2 = calculateCommissionTotal(symbol, (long) Math.ceil(quantity * orderPrice), isBuy, true, true);
            long commission3 = calculateCommissionTotal(symbol, (long) Math.ceil(quantity * orderPrice), isBuy, false, true);

            if (quantity * orderPrice + commission3 + commission2 > totalCapital) {
                double moreThanTotalCapital = quantity * orderPrice + commission3 + commission2 - totalCapital;
                quantity = quantity - Math.ceil(moreThanTotalCapital / orderPrice);
            }

            return quantity;
        }

        public final List<MarketCommission> filterRulesByPattern(String symbol, Boolean isBuy, Boolean includeAll) {
            // Passes false so every rule for the side and symbol is considered. When any rule is
            // present, includeAll and each rule's commissionName must be non-null, or unboxing and
            // toLowerCase throw.
            List<MarketCommission> rulesPre = findMatchingRules(symbol, isBuy, false);//getting the rules
            List<MarketCommission> filteredRules = new ArrayList<>();
            for (MarketCommission rule : rulesPre) {//for each rule : rules
                Boolean anyMatch = false;//default value
                for (String excludedPattern : _excludedPatterns) {
                    if (Pattern.matches(excludedPattern, rule.commissionName.toLowerCase())) {
                        anyMatch = true;
                        break;
                    }
                }
                // Exclusive or: unmatched rules are kept when includeAll is true and matched ones
                // when it is false. Example: "Broker Fee" lowercases to "broker fee", matches
                // "broker.*" and is kept only for includeAll false.
                if ((!anyMatch && includeAll) || (anyMatch && !includeAll))//if the rule should be included
                    filteredRules.add(rule);
            }
            return filteredRules;
        }

        /**
         * calculates the sum total commission for a principal value
         */
        public final Long calculateCommissionTotal(String symbol, Long principal, Boolean isBuy, Boolean includeAll, Boolean minimumAdjustmentApplied) {
            // An empty group yields 0, since sumCommissionValue returns 0 when no rule remains.
            List<MarketCommission> filteredRules = filterRulesByPattern(symbol, isBuy, includeAll);
            return sumCommissionValue(symbol, principal, isBuy, minimumAdjustmentApplied, filteredRules);
        }

        /**
         * calculates the sum total commission rate for a symbol
         */
        public final Double calculateCommissionRate(String symbol, Boolean isBuy, Boolean includeAll) {
            // Unlike the amount path, the rate sums every rule in the group, whatever its sort
            // order.
            List<MarketCommission> filteredRules = filterRulesByPattern(symbol, isBuy, includeAll);
            return sumCommissionRate(symbol, isBuy, filteredRules);
        }

        /**
         * Checks the side first, then fully matches rule.expression against the whole symbol. The
         * results keep the rules' list order, and isBuy must be non-null.
         */
        public final List<MarketCommission> findMatchingRules(String symbol, Boolean isBuy, Boolean firstMatch) {
            List<MarketCommission> matchingRules = new ArrayList<>();
            for (MarketCommission rule : rules) {

                // order side 65 belongs to buying, 86 to selling
                if (((isBuy && (rule.orderSide == 65)) || (!isBuy && (rule.orderSide == 86))))
                    if (Pattern.matches(rule.expression, symbol)) {
                        matchingRules.add(rule);
                        // getMarketUnitName relies on this to take only the first matching rule
                        // for a side.
                        if (firstMatch)
                            break;
                    }
            }
            return matchingRules;
        }

        public final Long sumCommissionValue(String symbol, Long principal, Boolean isBuy, Boolean minimumAdjustmentApplied, List<MarketCommission> filteredRules) {
            List<MarketCommission> sortedRules = null;
            // Only a null list falls back to every rule for the side; an empty filter result, such
            // as when no rule matches the excluded patterns, charges nothing.
            if (filteredRules == null)
                sortedRules = findMatchingRules(symbol, isBuy, false);//finding correct commission
            else
                sortedRules = filteredRules;

            // When no rule matches, this stays null and no commission is charged.
            Integer highestSortOrder = null;
            for (MarketCommission rule : sortedRules) {
                // Keeps the largest sortOrder seen. Rules tied at that value are all summed below.
                if (highestSortOrder == null || highestSortOrder < rule.sortOrder) {
                    highestSortOrder = rule.sortOrder;
                }
            }
            if (highestSortOrder == null)
                return 0L;
            // Unboxed so the comparison below is numeric; == between two Integer objects would
            // compare references.
            final int highestSortOrder2 = highestSortOrder;
            List<MarketCommission> sortedRules2 = new ArrayList<>();
            for (MarketCommission row : sortedRules) {
                if (row.sortOrder == highestSortOrder2) {
                    sortedRules2.add(row);
                }
            }

            Double totalCommission = 0.0;
            for (MarketCommission rule : sortedRules2)//only take the highest sortorder
            {
                double theOrderValue = rule.commissionValue * principal;
                Double theOrderCommission = theOrderValue;
                // Cap first, then floor, so a minimum above the maximum wins. Example: rate 0.003
                // on 1,000,000 gives 3000; a max of 2500 caps it to 2500; a min of 4000 would then
                // lift it to 4000.
                if (rule.commissionMaxValue != null && rule.commissionMaxValue > 0)//if not 0 then apply
                {
                    if (theOrderValue > rule.commissionMaxValue)
                        theOrderCommission = rule.commissionMaxValue;
                }
                if (rule.commissionMinValue != null && rule.commissionMinValue > 0)//if not 0 then apply
                {
                    if (theOrderCommission < rule.commissionMinValue)
                        theOrderCommission = rule.commissionMinValue;
                }
                totalCommission += theOrderCommission;
            }

            // longValue truncates the double sum toward zero, so 2500.9 becomes 2500.
            return totalCommission.longValue();
        }

        public final Double sumCommissionRate(String symbol, Boolean isBuy, List<MarketCommission> filteredRules) {
            List<MarketCommission> sortedRules = null;
            if (filteredRules == null)
                sortedRules = findMatchingRules(symbol, isBuy, false);//finding correct commission
            else
                sortedRules = filteredRules;

            Double totalCommission = 0.0;
            // Plain sum of rates with no sort-order selection, caps or minimums; an empty list
            // gives 0.0.
            for (MarketCommission rule : sortedRules)
            {

                totalCommission += rule.commissionValue;

            }

            return totalCommission;
        }

        public final Long calculateAffordableQuantity(String symbol, Boolean isBuy, Long totalCapital, Long orderPrice) {

            // Any missing or non-positive input yields 0 before any rule lookup.
            if (orderPrice == null || orderPrice <= 0 || totalCapital == null || totalCapital <= 0 || isBuy == null || symbol == null || symbol.isEmpty())
                return 0l;

            double quantity = calculateMaxQuantity(symbol, totalCapital, orderPrice, isBuy, null);

            if (quantity > 0)
                if (isBuy)
                    quantity = Math.floor(quantity);
                else
                    quantity = Math.ceil(quantity);

            // The final reduction in calculateMaxQuantity can go below zero. Example: capital 500
            // and price 1000 give 0 units. A 600 minimum commission is then 100 over capital,
            // ceil(0.1) = 1, so quantity becomes -1 and is clamped to 0.
            if (quantity < 0)
                quantity = 0.0;
            return (long) quantity;
        }

        public final String getMarketUnitName(String symbol) {
            // Buy-side rules are tried first, then sell-side ones; if neither side matches, the
            // fixed label below is returned.
            List<MarketCommission> rulesLimited = findMatchingRules(symbol, true, true);
            if (rulesLimited.size() < 1)
                rulesLimited = findMatchingRules(symbol, false, true);
            if (rulesLimited.size() > 0)
                return rulesLimited.get(0).name;
            else
                return "\u0637\u00b3\u0638\u2021\u0638\u2026 (Stock)";
        }

        //#region constructor
        public CommissionCalculator(String commissionsSerialized) {
            // Gson needs the generic list type from the token. A null JSON string leaves rules
            // null, and later lookups then throw.
            Type listType = new CommissionListType().type;
            rules = new Gson().fromJson(commissionsSerialized, listType);
        }

        //#endregion constructor

        //#region inner types
        public class MarketCommission {
            @JsonKey("MarketUnitSection")
            public String section;
            @JsonKey("MarketUnitName")
            public String name;
            @JsonKey("MarketUnitExpression")
            public String expression;
            @JsonKey("CommissionType")
            public Integer commissionType;
            @JsonKey("MinimumOrderValueForMinCommission")
            public Double minimumOrderValueForMinCommission;
            @JsonKey("CommissionMinValue")
            public Double commissionMinValue;
            @JsonKey("CommissionMaxValue")
            public Double commissionMaxValue;
            @JsonKey("CommissionValue")
            public Double commissionValue;
            @JsonKey("CommissionName")
            public String commissionName;
            @JsonKey("OrderSide")
            public Integer orderSide;
            @JsonKey("MarketCommisionSortOrder")
            public Integer sortOrder;
        }

        //#endregion inner types
    }
