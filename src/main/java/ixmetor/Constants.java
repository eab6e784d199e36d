/*
 * Shared settings: the ColorCode that turns ORF scores into colors, and fixed direction flags.
 */
package ixmetor;

import ixmetor.codes.NiceColorCode;

public interface Constants{

  public static final ColorCode defaultColorCode=new NiceColorCode();
  public static final int LEFT_TO_RIGHT=0,RIGHT_TO_LEFT=1,justification=RIGHT_TO_LEFT;

  public static final boolean revertNucoletides=true;

}
