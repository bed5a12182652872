// A small replacement for the class of the same name in Symantec's itools library, which no
// registry serves: only the member that Applet1 calls.
package symantec.itools.lang;

import java.applet.Applet;

public class Context {
    private static Applet applet;

    /** Keeps the applet that the components run in. */
    public static void setApplet(Applet forApplet) {
        applet = forApplet;
    }
}
