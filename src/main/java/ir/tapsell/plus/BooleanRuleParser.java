/*
 * Parses a text boolean expression over numbered rules, such as "r1 and not (r2 or r3)", into a
 * tree of Rule objects. normalize pads the operators and brackets with spaces, so splitting on a
 * space gives tokens. buildTree reads those tokens through nextToken and reduces them on a stack.
 * Each combined sub-expression goes into ruleCache under a made-up "r(...)" token, which
 * resolveRule maps back to its Rule. Operators have no precedence: a binary operator joins its two
 * operands as soon as the right one arrives, so evaluation runs left to right.
 */
package ir.tapsell.plus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Stack;

public final class BooleanRuleParser {

    /**
     * Indexed from one: the token "rN" refers to rules[N-1].
     */
    public final Rule[] rules;
    /**
     * Holds "(" markers, pending operators and operand tokens; buildTree clears it on entry.
     */
    public final Stack<String> stack = new Stack<>();
    /**
     * Maps composite tokens such as "r(r2andr1)" to their built Rule; it is never cleared, so
     * entries from earlier buildTree calls stay.
     */
    public final HashMap<String, Rule> ruleCache = new HashMap<>();
    public String[] tokens;
    public int tokenIndex = 0;

    public BooleanRuleParser(Rule[] rules) {
        this.rules = rules;
    }

    /**
     * Composite tokens have "(" as their second character and come from the cache; any other token
     * is read as a one-based index, so "r3" gives rules[2] and "r0" throws an index exception.
     */
    public final Rule resolveRule(String token) {
        if (token.charAt(1) == '(') {
            return (Rule) ruleCache.get(token);
        } else {
            int n = Integer.parseInt(token.substring(1)) - 1;
            return (Rule) rules[n];
        }
    }

    public static HashSet<String> extractRuleIds(String expression) {
        HashSet<String> stringHashSet = new HashSet<>();
        String[] tokens = BooleanRuleParser.normalize(expression).split(" ");
        for (int i = 0; i < tokens.length; i++) {
            // Operators and brackets never start with "r", so only rule tokens are collected, and
            // repeats collapse in the set.
            if (tokens[i].startsWith("r")) {
                stringHashSet.add(tokens[i].trim());
            }
        }
        return stringHashSet;
    }

    public static boolean isOperator(String token) {
        return token.equals("or")
                || token.equals("and")
                || token.equals("not");
    }

    /**
     * Returns the next non-empty token, skipping blanks left where runs of spaces were split, or
     * null once all tokens are used.
     */
    public final String nextToken() {
        if (this.tokens.length <= this.tokenIndex) {
            return null;
        }
        tokenIndex += 1;
        String token = this.tokens[this.tokenIndex - 1];
        if (token.length() > 0) {
            return token;
        }
        return this.nextToken();
    }

    /**
     * Checks that every token is a rule id from 0 to maxRuleId, an operator or a bracket, then
     * runs buildTree on this instance to test the structure; any exception from number parsing or
     * tree building gives false. This also replaces this parser's tokens and stack and adds to
     * ruleCache.
     */
    public final boolean isValid(String exp, int maxRuleId) {
        exp = normalize(exp);
        try {
            String[] tokens = exp.split(" ");
            for (String token : tokens) {
                if (token.length() == 0) {
                    continue;
                }
                if (token.startsWith("r")) {
                    int number = Integer.valueOf(token.substring(1));
                    if (number < 0 || number > maxRuleId) {
                        return false;
                    }
                } else {
                    if (!isOperator(token) && !token.equals("(") && !token.equals(")")) {
                        return false;
                    }
                }
            }
            buildTree(exp);
            return true;
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * For example, in "r1 and r2", r1 is pushed onto the empty stack and "and" is pushed. Then r2
     * pops both and becomes "r(r2andr1)", which is processed again and pushed. At the end, the
     * single stack entry is resolved.
     */
    public final Rule buildTree(String exp) {
        stack.clear();
        tokenIndex = 0;
        this.tokens = normalize(exp).split(" ");


        String token;

        token = nextToken();
        while (token != null) {
            if (token.equals("(")) {
                stack.push(token);
            } else if (token.equals(")")) {
                // A closing bracket needs an operand directly above its "(".
                if (stack.size() < 2) {
                    throw new IllegalStateException("no valid tokens found in stack: " + stack.size());
                }
                String param = stack.pop();
                if (!param.startsWith("r")) {
                    throw new IllegalStateException("invalid token befor close bracket. token:" + token + " param:" + param);
                }
                String op = stack.pop();
                if (!op.equals("(")) {
                    throw new IllegalStateException("open bracket not found: " + param);
                }
                // The operand is processed again before the next token is read, so an operator
                // waiting below the bracket can combine with it, as in "not (r1 or r2)".
                token = param;
                continue;
            } else if (isOperator(token)) {
                stack.add(token);
            } else if (token.startsWith("r")) {
                if (stack.size() == 0 || stack.peek().equals("(")) {
                    stack.add(token);
                } else {
                    final String OP = stack.pop();
                    if (!isOperator(OP)) {
                        throw new IllegalStateException("invalid token befor param.  OP:" + OP + " token:" + token);
                    }
                    String newToken;
                    // "not" is unary and takes only the current operand, so "not r1 and r2"
                    // negates r1 alone.
                    if (OP.equals("not")) {
                        newToken = "r(" + OP + token + ")";

                        if (OP.equals("not")) {
                            ruleCache.put(newToken, new InvertingFilter(resolveRule(token)));
                        }
                    } else {
                        if (stack.empty()) {
                            throw new IllegalStateException("second param not found for: " + OP);
                        }
                        String param2 = stack.pop();
                        if (!param2.startsWith("r")) {
                            throw new IllegalStateException("invalid param for OP. param:" + param2 + " OP:" + OP + " token:" + token);
                        }
                        // The right operand is stored first, so "r1 or r2" gives OrRule(rules[1],
                        // rules[0]).
                        newToken = "r(" + token + OP + param2 + ")";
                        if (OP.equals("or")) {
                            ruleCache.put(newToken, new OrRule(resolveRule(token), resolveRule(param2)));
                        } else if (OP.equals("and")) {
                            ruleCache.put(newToken, new AndRule(resolveRule(token), resolveRule(param2)));
                        }
                    }
                    // the combined sub-expression is processed again as a single rule token
                    token = newToken;
                    continue;
                }
            }
            token = nextToken();
        }
        // Exactly one token must remain; a leftover "(" or operator means the input was
        // unbalanced.
        if (stack.size() == 1) {
            return (Rule) resolveRule(stack.pop());
        } else {
            throw new IllegalStateException("invalid stack size: " + stack);
        }
    }

    /**
     * A new parser per call, so its stack and cache are not shared.
     */
    public static Rule parse(Rule[] rules, String exp) {
        return new BooleanRuleParser(rules).buildTree(exp);
    }

    public static String normalize(String exp) {
        exp = exp.toLowerCase();
        exp = exp.replace("or", " or ");
        exp = exp.replace("not", " not ");
        exp = exp.replace("and", " and ");
        exp = exp.replace("(", " ( ");
        exp = exp.replace(")", " ) ");
        // Pairs of spaces are replaced only once, so longer runs still split into empty tokens,
        // which nextToken and isValid skip.
        exp = exp.replace("  ", " ");
        return exp.trim();
    }

    /**
     * For example, if spec.a has 3 entries and spec.f is "r1 or R2", the ids are {r1, r2} and
     * spec.f becomes "(r1 or r2) and r3". An empty spec.f becomes "(r1)" plus " and rN" for each N
     * from 2.
     */
    public static void completeSpec(RuleSpec spec) {
        if (null != spec.a && spec.a.length > 0) {
            if (null == spec.f || spec.f.length() == 0) {
                spec.f = "r1";
            }
            HashSet<String> ruleSetX = BooleanRuleParser.extractRuleIds(spec.f.toLowerCase());
            spec.f = "(" + spec.f.toLowerCase() + ")";
            for (int i = 1; i <= spec.a.length; i++) {
                if (!ruleSetX.contains("r" + i)) {
                    spec.f += " and r" + i;
                }
            }
        }


        // Works the same way for spec.b and spec.g, except that the added brackets are padded with
        // spaces.
        if (null != spec.b && spec.b.length > 0) {
            if (null == spec.g || spec.g.length() == 0) {
                spec.g = "r1";
            }
            HashSet<String> ruleSetY = BooleanRuleParser.extractRuleIds(spec.g.toLowerCase());
            spec.g = "( " + spec.g.toLowerCase() + " )";
            for (int i = 1; i <= spec.b.length; i++) {
                if (!ruleSetY.contains("r" + i)) {
                    spec.g += " and r" + i;
                }
            }
        }

    }

}
