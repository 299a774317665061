package rss.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Adds a component to a container that uses a GridBagLayout.
 */
public class GridBagAdder
{
    /**
     * top, left, bottom and right are the insets; pad is the internal padding in both directions.
     */
    public static void add(Container container, Component component, int gridx, int gridy, double weightx, double weighty,
                           int gridheight, int gridwidth, int anchor, int fill, int top, int left, int bottom, int right, int pad)
    {
        // add takes gridheight before gridwidth, while this constructor wants width first. Keep
        // the swap when changing either side. pad sets both ipadx and ipady.
        GridBagConstraints constraints = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty,
                anchor, fill, new Insets(top, left, bottom, right), pad, pad);
        container.add(component, constraints);
    }
}
