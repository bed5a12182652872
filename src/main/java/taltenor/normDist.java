package taltenor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Draws the normal curve of a mean and sd over mean - 4 sd .. mean + 4 sd, with a tick at each
 * whole sd, and fills the shaded area under it: between low and up when shadeBetween is set,
 * otherwise below low and above up.
 */
public class normDist extends Canvas {
    double mean = 0;
    double sd = 1;
    boolean shade;
    boolean shadeBetween;
    double low;
    double up;

    public void setMean(double mean) {
        this.mean = mean;
        repaint();
    }

    public void setSd(double sd) {
        this.sd = sd;
        repaint();
    }

    public void setShade(boolean shade) {
        this.shade = shade;
        repaint();
    }

    public void setShadeBetween(boolean shadeBetween) {
        this.shadeBetween = shadeBetween;
        repaint();
    }

    public void setShadedArea(double low, double up) {
        this.low = low;
        this.up = up;
        repaint();
    }

    public void paint(Graphics g) {
        int width = getSize().width;
        FontMetrics metrics = g.getFontMetrics();
        int axis = getSize().height - metrics.getHeight() - 5;
        int top = 4;
        double from = mean - 4 * sd;
        // Using width - 1 steps puts the last pixel exactly on mean + 4 sd; a width of 321 gives
        // sd/40 per pixel.
        double step = 8 * sd / (width - 1);
        int lastY = axis;
        for (int px = 0; px < width; px++) {
            double x = from + px * step;
            double z = (x - mean) / sd;
            // The peak is scaled to axis - top, so at z = 0 the curve touches top; the density's
            // constant factor is dropped.
            int y = axis - (int) Math.round((axis - top) * Math.exp(-0.5 * z * z));
            // Both modes include low and up themselves.
            boolean inside = shadeBetween ? x >= low && x <= up : x <= low || x >= up;
            if (shade && inside) {
                g.setColor(Color.orange);
                g.drawLine(px, axis, px, y);
            }
            g.setColor(Color.black);
            // Joining to the previous height leaves no gaps on steep parts; at px 0 the line rises
            // from the axis.
            g.drawLine(Math.max(px - 1, 0), lastY, px, y);
            lastY = y;
        }
        g.drawLine(0, axis, width - 1, axis);
        int labelsEnd = -1;
        for (int k = -4; k <= 4; k++) {
            // This uses the same mapping as the curve: with width 321, k = 0 falls at pixel 160.
            int px = (int) Math.round((k + 4) * (width - 1) / 8.0);
            g.drawLine(px, axis, px, axis + 4);
            // The label keeps at most two decimals and drops trailing zeros, so 1.50 shows as 1.5
            // and 2.00 as 2.
            String label = new BigDecimal(mean + k * sd).setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString();
            int labelX = px - metrics.stringWidth(label) / 2;
            // Clamping keeps the first and last labels inside the canvas.
            labelX = Math.max(0, Math.min(labelX, width - metrics.stringWidth(label)));
            // A label that would run into the one before it is left out.
            if (labelX > labelsEnd) {
                g.drawString(label, labelX, axis + 4 + metrics.getAscent());
                // The next label must start more than three pixels past this one.
                labelsEnd = labelX + metrics.stringWidth(label) + 3;
            }
        }
    }
}
