/*
 * Tests the three colour codes: each gamma image is 500 pixels wide with the lowest scores on the
 * left, and NiceColorCode switches colour at scores 0 and 0.7.
 */
package ixmetor.codes;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import ixmetor.ColorCode;

public class ColorCodeTest{

  /**
   * Checks the pixels at the left edge, centre and right edge of row 5.
   */
  private static void assertGamma(ColorCode code,Color left,Color middle,Color right){
    BufferedImage gamma=code.getGamma();
    assertEquals(500,gamma.getWidth());
    assertEquals(left.getRGB(),gamma.getRGB(0,5));
    assertEquals(middle.getRGB(),gamma.getRGB(250,5));
    assertEquals(right.getRGB(),gamma.getRGB(499,5));
  }

  @Test
  public void gammaRunsFromLowToHighScores(){
    assertGamma(new NiceColorCode(),Color.BLUE,Color.GREEN,Color.RED);
    assertGamma(new RedGreenColorCode(),Color.GREEN,new Color(128,127,0),Color.RED);
    assertGamma(new RedGreenBlueColorCode(),new Color(0,2,253),new Color(1,254,0),Color.RED);
  }

  @Test
  public void niceColorCodeThresholds(){
    NiceColorCode c=new NiceColorCode();
    // Blue below 0, green from 0 up to below 0.7, and red from 0.7.
    assertEquals(Color.BLUE,c.getColor(-0.01));
    assertEquals(Color.GREEN,c.getColor(0));
    assertEquals(Color.GREEN,c.getColor(0.69));
    assertEquals(Color.RED,c.getColor(0.7));
  }
}
