// A plain stand-in for the program that hosts an applet (a browser or the JDK's appletviewer,
// neither of which is here). It does the host's part and no more: creates the applet named on the
// command line, calls init(), shows it in a window of its size and calls start(); closing the
// window calls stop() and destroy() and exits.
import java.applet.Applet;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletViewer {
    public static void main(String[] args) throws Exception {
        final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        // No AppletStub is set, so getParameter would throw, unlike in appletviewer.
        applet.init();
        final Frame frame = new Frame(args[0]);
        frame.add(applet);
        frame.addNotify();
        Insets insets = frame.getInsets();
        frame.setSize(applet.getWidth() + insets.left + insets.right,
                applet.getHeight() + insets.top + insets.bottom);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                applet.stop();
                applet.destroy();
                frame.dispose();
                System.exit(0);
            }
        });
        frame.setVisible(true);
        applet.start();
    }
}
