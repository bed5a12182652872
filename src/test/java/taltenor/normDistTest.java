/*
 * Paints a normDist into an off-screen image and reads the pixel three rows above the axis at a
 * chosen value of the standard curve. This checks which regions are filled orange for one tail,
 * between and outside shading.
 */
package taltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class normDistTest {
    private static final int WIDTH = 322;
    private static final int HEIGHT = 165;

    /** The colour just above the axis at value x of the standard curve, shaded from low to up. */
    private static int colourAt(double x, boolean between, double low, double up) {
        normDist curve = new normDist();
        curve.setSize(WIDTH, HEIGHT);
        curve.setShade(true);
        curve.setShadeBetween(between);
        curve.setShadedArea(low, up);
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        curve.paint(g);
        // This is the mapping paint uses for its ticks: x = 1.5 gives round(5.5 * 321 / 8) =
        // round(220.69) = 221.
        int px = (int) Math.round((x + 4) * (WIDTH - 1) / 8);
        int axis = HEIGHT - g.getFontMetrics().getHeight() - 5;
        return image.getRGB(px, axis - 3);
    }

    @Test
    public void shadesTheChosenRegionUnderTheCurve() {
        int fill = Color.orange.getRGB();
        // A low of -99999.9 lies far off the drawn axis, so with between off only the region above
        // 1 is filled.
        assertEquals(fill, colourAt(1.5, false, -99999.9, 1));
        assertNotEquals(fill, colourAt(0.5, false, -99999.9, 1));
        assertEquals(fill, colourAt(0, true, -1, 1));
        assertNotEquals(fill, colourAt(-1.5, true, -1, 1));
        assertEquals(fill, colourAt(-1.5, false, -1, 1));
        assertEquals(fill, colourAt(1.5, false, -1, 1));
        assertNotEquals(fill, colourAt(0, false, -1, 1));
    }
}
