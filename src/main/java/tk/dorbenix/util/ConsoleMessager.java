/*
 * Prints log lines to standard output, each prefixed with the TropicalMod tag and an info, warning
 * or danger level.
 */
package tk.dorbenix.util;

public class ConsoleMessager {

    public static void info(String message) {
        System.out.println("[TropicalMod] [INFO] " + message);
    }

    public static void Warning(String message) {
        System.out.println("[TropicalMod] [WARNING] " + message);
    }

    public static void Danger(String message) {
        System.out.println("[TropicalMod] [DANGER] " + message);
    }

}
