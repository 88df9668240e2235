package com.jalneren.roaae3eslamiah.Helpers;

/**
 * Holds display texts as public static String fields, each built only from string literals joined
 * with +. Such an initializer is a constant expression, so javac folds every field into a single
 * literal and no joining happens at run time. The fields are not final, so every read goes through
 * the field. Any code in the app can reassign one, and that changes it for all later readers. A
 * reassignment made on one thread has no guaranteed visibility on another thread without
 * synchronization. Declaring the fields final would make them constant variables, which the
 * compiler copies into each class that reads them. An edit would then reach a caller only after
 * that caller is recompiled.
 */
public class AthkarConstants {

    /**
     * No leading space and no trailing newline, unlike new_wear. Concatenating this value directly
     * in front of another field leaves no gap between them. The two "((" ... "))" passages are
     * separated only by "). " and the following literal, not by a newline, so split("\n") returns
     * a single piece.
     */
    public static String newBaby = "((\u0628\u064e\u0627\u0631\u064e\u0643\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u064f \u0644\u064e\u0643\u064e \u0641\u0650\u064a " +
            "\u0627\u0644\u0652\u0645\u064e\u0648\u0652\u0647\u064f\u0648\u0628\u0650 \u0644\u064e\u0643\u064e\u060c " +
            "\u0648\u064e\u0634\u064e\u0643\u064e\u0631\u0652\u062a\u064e " +
            "\u0627\u0644\u0652\u0648\u064e\u0627\u0647\u0650\u0628\u064e\u060c " +
            "\u0648\u064e\u0628\u064e\u0644\u064e\u063a\u064e \u0623\u064e\u0634\u064f\u062f\u0651\u064e\u0647\u064f\u060c " +
            "\u0648\u064e\u0631\u064f\u0632\u0650\u0642\u0652\u062a\u064e \u0628\u0650\u0631\u0651\u064e\u0647\u064f)). " +
            "\u0648\u064e\u064a\u064e\u0631\u064f\u062f\u0651\u064f \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650 " +
            "\u0627\u0644\u0652\u0645\u064f\u0647\u064e\u0640\u0640\u0640\u0640\u0640\u0640\u0646\u0651\u064e\u0623\u064f " +
            "\u0641\u064e\u064a\u064e\u0642\u064f\u0648\u0644\u064f: " +
            "((\u0628\u064e\u0627\u0631\u064e\u0643\u064e " +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f " +
            "\u0644\u064e\u0643\u064e " +
            "\u0648\u064e\u0628\u064e\u0627\u0631\u064e\u0643\u064e " +
            "\u0639\u064e\u0644\u064e\u064a\u0652\u0643\u064e\u060c " +
            "\u0648\u064e\u062c\u064e\u0632\u064e\u0627\u0643\u064e " +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f " +
            "\u062e\u064e\u064a\u0652\u0631\u0627\u064b\u060c " +
            "\u0648\u064e\u0631\u064e\u0632\u064e\u0642\u064e\u0643\u064e " +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f " +
            "\u0645\u0650\u062b\u0652\u0644\u064e\u0647\u064f\u060c " +
            "\u0648\u064e\u0623\u064e\u062c\u0652\u0632\u064e\u0644\u064e " +
            "\u062b\u064e\u0648\u064e\u0627\u0628\u064e\u0643\u064e)).";
    /**
     * Starts with " ( " (space, parenthesis, space), a different opening from the " ((" used by
     * most other fields. It ends with ")." and then "\n" as its own literal, so trimming or
     * splitting on newlines removes exactly one trailing char.
     */
    public static String new_wear = " ( " +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e " +
            "\u0644\u064e\u0643\u064e " +
            "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f " +
            "\u0623\u064e\u0646\u0652\u062a\u064e " +
            "\u0643\u064e\u0633\u064e\u0648\u0652\u062a\u064e\u0646\u0650\u064a\u0647\u0650\u060c " +
            "\u0623\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e " +
            "\u0645\u0650\u0646\u0652 " +
            "\u062e\u064e\u064a\u0652\u0631\u0650\u0647\u0650 " +
            "\u0648\u064e\u062e\u064e\u064a\u0652\u0631\u0650 " +
            "\u0645\u064e\u0627 " +
            "\u0635\u064f\u0646\u0650\u0639\u064e " +
            "\u0644\u064e\u0647\u064f\u060c " +
            "\u0648\u064e\u0623\u064e\u0639\u064f\u0648\u0630\u064f " +
            "\u0628\u0650\u0643\u064e " +
            "\u0645\u0650\u0646\u0652 " +
            "\u0634\u064e\u0631\u0651\u0650\u0647\u0650 " +
            "\u0648\u064e\u0634\u064e\u0631\u0651\u0650 " +
            "\u0645\u064e\u0627 " +
            "\u0635\u064f\u0646\u0650\u0639\u064e " +
            "\u0644\u064e\u0647\u064f)." +
            "\n";

    public static String takeOfWear = "" +
            " (\u0628\u0650\u0633\u0652\u0645\u0650 " +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u0650)." +
            "\n";
    /**
     * The ": " pieces are separate literals placed between escaped runs, and the whole expression
     * still folds into one string at compile time. The value starts with "((" with no leading
     * space. It ends with "))." and no newline, and the closing "" adds nothing. Callers that put
     * this value next to one of the fields ending in "\n" must add their own separator.
     */
    public static String otas = "((\u0625\u0650\u0630\u064e\u0627 " +
            "\u0639\u064e\u0637\u064e\u0633\u064e " +
            "\u0623\u064e\u062d\u064e\u062f\u064f\u0643\u064f\u0645 " +
            "\u0641\u064e\u0644\u0652\u064a\u064e\u0642\u064f\u0644\u0650 " +
            "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f " +
            "\u0644\u0650\u0644\u0651\u064e\u0647\u0650\u060c " +
            "\u0648\u064e\u0644\u0652\u064a\u064e\u0642\u064f\u0644\u0652 " +
            "\u0644\u064e\u0647\u064f " +
            "\u0623\u064e\u062e\u064f\u0648\u0647\u064f " +
            "\u0623\u064e\u0648\u0652 " +
            "\u0635\u064e\u0627\u062d\u0650\u0628\u064f\u0647\u064f" +
            ": " +
            "\u064a\u064e\u0631\u0652\u062d\u064e\u0645\u064f\u0643\u064e " +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u060c " +
            "\u0641\u064e\u0625\u0650\u0630\u064e\u0627 " +
            "\u0642\u064e\u0627\u0644\u064e " +
            "\u0644\u064e\u0647\u064f" +
            ": " +
            "\u064a\u064e\u0631\u062d\u064e\u0645\u064f\u0643\u064e " +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u060c " +
            "\u0641\u064e\u0644\u0652\u064a\u064e\u0642\u064f\u0644\u0652" +
            ": " +
            "\u064a\u064e\u0647\u0652\u062f\u0650\u064a\u0643\u064f\u0645\u064f " +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f " +
            "\u0648\u064e\u064a\u064f\u0635\u0652\u0644\u0650\u062d\u064f " +
            "\u0628\u064e\u0627\u0644\u064e\u0643\u064f\u0645\u0652))." +
            "";

    /**
     * Two segments, each closed by ")." and then "\n", so the value ends with a newline.
     * String.split("\n") drops the trailing empty piece and returns two elements, both starting
     * with " (". Splitting with a negative limit would return a third, empty element.
     */
    public static String outHome = " (" +
            "\u0628\u0650\u0633\u0652\u0645\u0650 " +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u0650\u060c " +
            "\u062a\u064e\u0648\u064e\u0643\u0651\u064e\u0644\u0652\u062a\u064f " +
            "\u0639\u064e\u0644\u064e\u0649 " +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u0650\u060c " +
            "\u0648\u064e\u0644\u064e\u0627\u064e " +
            "\u062d\u064e\u0648\u0652\u0644\u064e " +
            "\u0648\u064e\u0644\u064e\u0627 " +
            "\u0642\u064f\u0648\u0651\u064e\u0629\u064e " +
            "\u0625\u0650\u0644\u0627\u0651\u064e " +
            "\u0628\u0650\u0627\u0644\u0644\u0651\u064e\u0647\u0650)." +
            "\n" +
            " (" +
            "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e " +
            "\u0625\u0650\u0646\u0651\u0650\u064a " +
            "\u0623\u064e\u0639\u064f\u0648\u0630\u064f " +
            "\u0628\u0650\u0643\u064e " +
            "\u0623\u064e\u0646\u0652 " +
            "\u0623\u064e\u0636\u0650\u0644\u0651\u064e\u060c " +
            "\u0623\u064e\u0648\u0652 " +
            "\u0623\u064f\u0636\u064e\u0644\u0651\u064e\u060c " +
            "\u0623\u064e\u0648\u0652 " +
            "\u0623\u064e\u0632\u0650\u0644\u0651\u064e\u060c " +
            "\u0623\u064e\u0648\u0652 " +
            "\u0623\u064f\u0632\u064e\u0644\u0651\u064e\u060c " +
            "\u0623\u064e\u0648\u0652 " +
            "\u0623\u064e\u0638\u0652\u0644\u0650\u0645\u064e\u060c " +
            "\u0623\u064e\u0648\u0652 " +
            "\u0623\u064f\u0638\u0652\u0644\u064e\u0645\u064e\u060c " +
            "\u0623\u064e\u0648\u0652 " +
            "\u0623\u064e\u062c\u0652\u0647\u064e\u0644\u064e\u060c " +
            "\u0623\u064e\u0648\u0652 " +
            "\u064a\u064f\u062c\u0652\u0647\u064e\u0644\u064e " +
            "\u0639\u064e\u0644\u064e\u064a\u0651\u064e)." +
            "\n";

    /**
     * Holds several lines in one string. Each line after the first is introduced by "\n ", so
     * splitting on "\n" yields five pieces. The first piece starts with "((" and the other four
     * start with " ((". Unlike most fields here, it has no leading space and no trailing newline.
     * The final "" adds nothing.
     */
    public static String rkoo3 =
            "((\u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e " +
                    "\u0631\u064e\u0628\u0651\u0650\u064a\u064e" +
                    " " +
                    "\u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a" +
                    "\u0645\u0650)). " +
                    "\u062b\u0644\u0627\u062b \u0645\u0631\u0651\u064e\u0627\u062a\u064d.\n" +
                    " ((\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e\u0643\u064e " +
                    "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e " +
                    "\u0631\u064e\u0628\u0651\u064e\u0646\u064e\u0627 " +
                    "\u0648\u064e\u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0643\u064e\u060c " +
                    "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e " +
                    "\u0627\u063a\u0652\u0641\u0650\u0631\u0652 " +
                    "\u0644\u0650\u064a))." +
                    "\n " +
                    "((\u0633\u064f\u0628\u0651\u064f\u0648\u064f\u062d\u064c\u060c " +
                    "\u0642\u064f\u062f\u0651\u064f\u0648\u0633\u064c\u060c " +
                    "\u0631\u064e\u0628\u0651\u064f " +
                    "\u0627\u0644\u0645\u064e\u0644\u0627\u064e\u0626\u0650\u0643\u064e\u0629\u0650 " +
                    "\u0648\u064e\u0627\u0644\u0631\u0651\u064f\u0648\u062d\u0650))." +
                    "\n " +
                    "((\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e " +
                    "\u0644\u064e\u0643\u064e " +
                    "\u0631\u064e\u0643\u064e\u0639\u0652\u062a\u064f\u060c " +
                    "\u0648\u064e\u0628\u0650\u0643\u064e " +
                    "\u0622\u0645\u064e\u0646\u0652\u062a\u064f\u060c " +
                    "\u0648\u064e\u0644\u064e\u0643\u064e " +
                    "\u0623\u064e\u0633\u0652\u0644\u064e\u0645\u0652\u062a\u064f\u060c" +
                    " " +
                    "\u062e\u064e\u0634\u064e\u0639\u064e " +
                    "\u0644\u064e\u0643\u064e " +
                    "\u0633\u064e\u0645\u0652\u0639\u0650\u064a\u060c" +
                    " " +
                    "\u0648\u064e\u0628\u064e\u0635\u064e\u0631\u0650\u064a\u060c" +
                    " " +
                    "\u0648\u064e\u0645\u064f\u062e\u0651\u0650\u064a\u060c " +
                    "\u0648\u064e\u0639\u064e\u0640\u0640\u0640\u0640\u0638\u0652\u0645\u0650\u064a\u060c" +
                    " " +
                    "\u0648\u064e\u0639\u064e\u0635\u064e\u0628\u0650\u064a\u060c [\u0648\u064e\u0645\u064e\u0627 \u0627\u0633\u062a\u064e\u0642\u064e\u0644\u0651\u064e\u062a\u0652 \u0628\u0650\u0647\u0650 \u0642\u064e\u062f\u064e\u0645\u0650\u064a]))." +
                    "\n " +
                    "((\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e " +
                    "\u0630\u0650\u064a " +
                    "\u0627\u0644\u0652\u062c\u064e\u0628\u064e\u0631\u064f\u0648\u062a\u0650\u060c" +
                    " " +
                    "\u0648\u064e\u0627\u0644\u0652\u0645\u064e\u0644\u064e\u0643\u064f\u0648\u062a\u0650" +
                    "\u060c " +
                    "\u0648\u064e\u0627\u0644\u0652\u0643\u0650\u0628\u0652\u0631\u0650\u064a\u064e\u0627" +
                    "\u0621\u0650\u060c " +
                    "\u0648\u064e\u0627\u0644\u0652\u0639\u064e\u0638\u064e\u0645\u064e\u0629\u0650))." +
                    "" ;

    public static String rokoob =
            " ((\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650\u060c " +
                    "\u0648\u064e\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f " +
                    "\u0644\u0644\u0651\u064e\u0647\u0650" +
                    " " +
                    "\ufd3f\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e " +
                    "\u0627\u0644\u0651\u064e\u0630\u0650\u064a " +
                    "\u0633\u064e\u062e\u0651\u064e\u0631\u064e " +
                    "\u0644\u064e\u0646\u064e\u0627 " +
                    "\u0647\u064e\u0630\u064e\u0627 " +
                    "\u0648\u064e\u0645\u064e\u0627 " +
                    "\u0643\u064f\u0646\u0651\u064e\u0627 " +
                    "\u0644\u064e\u0647\u064f " +
                    "\u0645\u064f\u0642\u0652\u0631\u0650\u0646\u0650\u064a\u0646\u064e\u060c " +
                    "\u0648\u064e\u0625\u0650\u0646\u0651\u064e\u0627 " +
                    "\u0625\u0650\u0644\u064e\u0649 " +
                    "\u0631\u064e\u0628\u0651\u0650\u0646\u064e\u0627 " +
                    "\u0644\u064e\u0645\u064f\u0646\u0642\u064e\u0644\u0650\u0628\u064f\u0648\u0646\u064e\ufd3e\u060c " +
                    "((\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f " +
                    "\u0644\u0650\u0644\u0651\u064e\u0647\u0650\u060c " +

                    "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f " +
                    "\u0644\u0650\u0644\u0651\u064e\u0647\u0650\u060c " +

                    "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f " +
                    "\u0644\u0650\u0644\u0651\u064e\u0647\u0650\u060c " +

                    "\u0627\u0644\u0644\u0651\u064e\u0647\u064f " +
                    "\u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f\u060c " +

                    "\u0627\u0644\u0644\u0651\u064e\u0647\u064f " +
                    "\u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f\u060c " +

                    "\u0627\u0644\u0644\u0651\u064e\u0647\u064f" +
                    " " +
                    "\u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f\u060c " +

                    "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e\u0643\u064e " +
                    "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e " +
                    "\u0625\u0650\u0646\u0650\u0651\u064a " +
                    "\u0638\u064e\u0644\u064e\u0645\u0652\u062a\u064f " +
                    "\u0646\u064e\u0641\u0652\u0633\u0650\u064a" +
                    " " +
                    "\u0641\u064e\u0627\u063a\u0652\u0641\u0650\u0631\u0652 " +
                    "\u0644\u0650\u064a\u061b " +
                    "\u0641\u064e\u0625\u0650\u0646\u0651\u064e\u0647\u064f " +
                    "\u0644\u0627\u064e " +
                    "\u064a\u064e\u063a\u0652\u0641\u0650\u0631\u064f " +
                    "\u0627\u0644\u0630\u0651\u064f\u0646\u064f\u0648\u0628\u064e" +
                    " " +
                    "\u0625\u0650\u0644\u0627\u0651\u064e " +
                    "\u0623\u064e\u0646\u0652\u062a\u064e))." +
                    "\n" +
                    "" +
                    "" ;
    public static String sadness =
            " ((" +
                    "\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e " +
                    "\u0625\u0650\u0646\u0651\u0650\u064a " +
                    "\u0639\u064e\u0628\u0652\u062f\u064f\u0643\u064e" +
                    "\u060c " +
                    "\u0627\u0628\u0652\u0646\u064f " +
                    "\u0639\u064e\u0628\u0652\u062f\u0650\u0643\u064e" +
                    "\u060c " +
                    "\u0627\u0628\u0652\u0646\u064f " +
                    "\u0623\u064e\u0645\u064e\u062a\u0650\u0643\u064e" +
                    "\u060c " +
                    "\u0646\u064e\u0627\u0635\u0650\u064a\u064e\u062a\u0650\u064a " +
                    "\u0628\u0650\u064a\u064e\u062f\u0650\u0643\u064e" +
                    "\u060c " +
                    "\u0645\u064e\u0627\u0636\u064d " +
                    "\u0641\u0650\u064a\u0651\u064e " +
                    "\u062d\u064f\u0643\u0652\u0645\u064f\u0643\u064e" +
                    "\u060c " +
                    "\u0639\u064e\u062f\u0652\u0644\u064c " +
                    "\u0641\u0650\u064a\u0651\u064e " +
                    "\u0642\u064e\u0636\u064e\u0627\u0624\u064f\u0643\u064e" +
                    "\u060c " +
                    "\u0623\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e " +
                    "\u0628\u0650\u0643\u064f" +
                    "\u0640\u0640\u0640\u0640" +
                    "\u0644\u0651\u0650 " +
                    "\u0627\u0633\u0652\u0645\u064d " +
                    "\u0647\u064f\u0648\u064e " +
                    "\u0644\u064e\u0643\u064e" +
                    "\u060c " +
                    "\u0633\u064e\u0645\u0651\u064e\u064a\u0652\u062a\u064e " +
                    "\u0628\u0650\u0647\u0650 " +
                    "\u0646\u064e\u0641\u0652\u0633\u064e\u0643\u064e" +
                    "\u060c " +
                    "\u0623\u064e\u0648\u0652 " +
                    "\u0623\u064e\u0646\u0652\u0632\u064e\u0644\u0652\u062a\u064e\u0647\u064f " +
                    "\u0641\u0650\u064a " +
                    "\u0643\u0650\u062a\u064e\u0627\u0628\u0650\u0643\u064e" +
                    "\u060c " +
                    "\u0623\u064e\u0648\u0652 " +
                    "\u0639\u064e\u0644\u0651\u064e\u0645\u0652\u062a\u064e\u0647\u064f " +
                    "\u0623\u064e\u062d\u064e\u062f\u0627\u064b " +
                    "\u0645\u0650\u0646\u0652 " +
                    "\u062e\u064e\u0644\u0652\u0642\u0650\u0643\u064e" +
                    "\u060c " +
                    "\u0623\u064e\u0648\u0650 " +
                    "\u0627\u0633\u0652\u062a\u064e\u0623\u0652\u062b\u064e\u0631\u0652\u062a\u064e " +
                    "\u0628\u0650\u0647\u0650 " +
                    "\u0641\u0650\u064a " +
                    "\u0639\u0650\u0644\u0652\u0645\u0650 " +
                    "\u0627\u0644\u063a\u064e\u064a\u0652\u0628\u0650 " +
                    "\u0639\u0650\u0646\u0652\u062f\u064e\u0643\u064e" +
                    "\u060c " +
                    "\u0623\u064e\u0646\u0652 " +
                    "\u062a\u064e\u062c\u0652\u0639\u064e\u0644\u064e " +
                    "\u0627\u0644\u0642\u064f\u0631\u0652\u0622\u0646\u064e" +
                    " " +
                    "\u0631\u064e\u0628\u0650\u064a\u0639\u064e " +
                    "\u0642\u064e\u0644\u0652\u0628\u0650\u064a" +
                    "\u060c " +
                    "\u0648\u064e\u0646\u064f\u0648\u0631\u064e" +
                    " " +
                    "\u0635\u064e\u062f\u0652\u0631\u0650\u064a" +
                    "\u060c " +
                    "\u0648\u064e\u062c\u064e\u0644\u0627\u064e\u0621\u064e " +
                    "\u062d\u064f\u0632\u0652\u0646\u0650\u064a" +
                    "\u060c " +
                    "\u0648\u064e\u0630\u064e\u0647\u064e\u0627\u0628\u064e " +
                    "\u0647\u064e\u0645\u0651\u0650\u064a))." +
                    "\n " +
                    "" +
                    "((\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e" +
                    " " +
                    "\u0625\u0650\u0646\u0651\u0650\u064a " +
                    "\u0623\u064e\u0639\u064f\u0648\u0630\u064f " +
                    "\u0628\u0650\u0643\u064e " +
                    "\u0645\u0650\u0646\u064e " +
                    "\u0627\u0644\u0652\u0647\u064e\u0645\u0651\u0650 " +
                    "\u0648\u064e\u0627\u0644\u0652\u062d\u064e\u0632\u064e\u0646\u0650" +
                    "\u060c" +
                    " " +
                    "\u0648\u064e\u0627\u0644\u0652\u0639\u064e\u062c\u0652\u0632\u0650" +
                    " " +
                    "\u0648\u064e\u0627\u0644\u0652\u0643\u064e\u0633\u064e\u0644\u0650" +
                    "\u060c" +
                    " " +
                    "\u0648\u064e\u0627\u0644\u0652\u0628\u064f\u062e\u0652\u0644\u0650" +
                    " " +
                    "\u0648\u064e\u0627\u0644\u0652\u062c\u064f\u0628\u0652\u0646\u0650" +
                    "\u060c" +
                    " " +
                    "\u0648\u064e\u0636\u064e\u0644\u064e\u0639\u0650" +
                    " " +
                    "\u0627\u0644\u062f\u0651\u064e\u064a\u0652\u0646\u0650" +
                    " " +
                    "\u0648\u064e\u063a\u064e\u0644\u064e\u0628\u064e\u0629\u0650" +
                    " " +
                    "\u0627\u0644\u0631\u0651\u0650\u062c\u064e\u0627\u0644\u0650" +
                    "))." +
                    "" ;
    /**
     * A single passage: leading space, "((" ... "))." and then a trailing newline. The final ""
     * adds nothing. Words are separated by standalone " " literals, so the spacing lives in those
     * pieces rather than at the end of each escaped word.
     */
    public static String sawPatient =
            " ((\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f" +
                    " " +
                    "\u0644\u0650\u0644\u0651\u064e\u0647\u0650" +
                    " " +
                    "\u0627\u0644\u064e\u0651\u0630\u0650\u064a" +
                    " " +
                    "\u0639\u064e\u0627\u0641\u064e\u0627\u0646\u0650\u064a" +
                    " " +
                    "\u0645\u0650\u0645\u064e\u0651\u0627" +
                    " " +
                    "\u0627\u0628\u0652\u062a\u064e\u0644\u0627\u064e\u0643\u064e" +
                    " " +
                    "\u0628\u0650\u0647\u0650\u060c" +
                    " " +
                    "\u0648\u064e\u0641\u064e\u0636\u0651\u064e\u0644\u064e\u0646\u0650\u064a" +
                    " " +
                    "\u0639\u064e\u0644\u064e\u0649" +
                    " " +
                    "\u0643\u064e\u062b\u0650\u064a\u0631\u064d" +
                    " " +
                    "\u0645\u0650\u0645\u0651\u064e\u0646\u0652" +
                    " " +
                    "\u062e\u064e\u0644\u064e\u0642\u064e" +
                    " " +
                    "\u062a\u064e\u0641\u0652\u0636\u0650\u064a\u0644\u0627\u064b))." +
                    "\n" +
                    "";
    public static String souk =
            " ((" +
                    "\u0644\u0627\u064e" +
                    " " +
                    "\u0625\u0650\u0644\u064e\u0647\u064e" +
                    " " +
                    "\u0625\u0650\u0644\u0627\u0651\u064e" +
                    " " +
                    "\u0627\u0644\u0644\u0651\u064e\u0647\u064f" +
                    " " +
                    "\u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f" +
                    " " +
                    "\u0644\u0627\u064e" +
                    " " +
                    "\u0634\u064e\u0631\u0650\u064a\u0643\u064e" +
                    " " +
                    "\u0644\u064e\u0647\u064f\u060c" +
                    " " +
                    "\u0644\u064e\u0647\u064f" +
                    " " +
                    "\u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f" +
                    "\u060c" +
                    " " +
                    "\u0648\u064e\u0644\u064e\u0647\u064f" +
                    " " +
                    "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f" +
                    "\u060C" +
                    " " +
                    "\u064a\u064f\u062d\u0652\u064a\u0650\u064a" +
                    " " +
                    "\u0648\u064e\u064a\u064f\u0645\u0650\u064a\u062a\u064f\u060c" +
                    " " +
                    "\u0648\u064e\u0647\u064f\u0648\u064e" +
                    " " +
                    "\u062d\u064e\u064a\u0651\u064c" +
                    " " +
                    "\u0644\u0627\u0650" +
                    " " +
                    "\u064a\u064e\u0645\u064f\u0648\u062a\u064f\u060c" +
                    " " +
                    "\u0628\u0650\u064a\u064e\u062f\u0650\u0647\u0650" +
                    " " +
                    "\u0627\u0644\u0652\u062e\u064e\u064a\u0652\u0631\u064f" +
                    "\u060C" +
                    " " +
                    "\u0648\u064e\u0647\u064f\u0648\u064e" +
                    " " +
                    "\u0639\u064e\u0644\u064e\u0649" +
                    " " +
                    "\u0643\u064f\u0644\u0651\u0650" +
                    " " +
                    "\u0634\u064e\u064a\u0652\u0621\u064d" +
                    " " +
                    "\u0642\u064e\u062f\u0650\u064a\u0631\u064c))." +
                    "\n" +
                    "" ;


}
