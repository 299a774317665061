package rss.controller;

import javax.swing.JFileChooser;

/**
 * The program's file chooser, opened on the given directory.
 */
public class RssJFileChooser extends JFileChooser
{
    /**
     * The chooser first shows this directory. null gives Swing's default directory.
     */
    public RssJFileChooser(String directory)
    {
        super(directory);
    }
}
