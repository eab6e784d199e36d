/*
 * Abstract mapping from a numeric value to a Color, plus a legend strip that samples that mapping
 * across its width and can be shown in a window.
 */
package ixmetor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public abstract class ColorCode{

  private int legendx=500, legendy=10;
  public abstract Color getColor(double value);

  /**
   * Paints one vertical line per pixel column and feeds getColor a value from about -1 to 1. With
   * the default width 500, column 0 gets 2*(1-250)/500 = -0.996 and column 499 gets 1.0.
   */
  public BufferedImage getGamma(){
    BufferedImage image = new BufferedImage(getLegendx(),getLegendy(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    for(int i=1; i<=getLegendx(); i++){
        g.setColor(getColor(2*(i-legendx/2)/(double)getLegendx()));
        g.drawLine(i-1,0,i-1,getLegendy());
    }
    return image;
  }
  
  public void showGammaFrame(){
    JFrame f = new JFrame("Color Gamma");
    // Closing this window ends the whole program.
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    JLabel l = new JLabel("");
    l.setIcon(new ImageIcon(getGamma()));
    f.add(l);
    f.pack();
    f.setVisible(true);
  }

/**
 * @return the legendx
 */
public int getLegendx() {
    return legendx;
}

/**
 * @param legendx the legendx to set
 */
public void setLegendx(int legendx) {
    this.legendx = legendx;
}

/**
 * @return the legendy
 */
public int getLegendy() {
    return legendy;
}

/**
 * @param legendy the legendy to set
 */
public void setLegendy(int legendy) {
    this.legendy = legendy;
}
}
