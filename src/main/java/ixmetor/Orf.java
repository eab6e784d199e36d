/*
 * An ORF span with a color, ordered by start, plus the overlap tests and first-fit row placement
 * used to stack overlapping ORFs in rows.
 */
package ixmetor;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;

public class Orf implements Comparable<Orf>,Serializable {
  public static final Color defaultColor=Color.BLUE;
  protected int start, end;
  protected Color color;
  private Orf(){
    super();
  }
  public Orf(int start, int end){
    this(start,end,defaultColor);
  }

  public Orf(int start, int end, Color color){
    super();
    this.start = start;
    this.end = end;
    this.color=color;
  }

  /**
   * Orders by start only, so ORFs with equal starts compare as equal whatever their ends.
   */
  public int compareTo(Orf orf){
    if(this.start<orf.start)
      return -1;
    if(this.start==orf.start)
      return 0;
    return 1;
  }

  @Override
  public String toString(){
      return "["+start+","+end+"]";
  }

  /**
   * Expects before.start <= after.start. Spans that merely touch (end equals start) count as
   * overlapping.
   */
  public static boolean areOverlappingSorted(Orf before,Orf after){
    return before.end>=after.start;
  }

  //Puts the ORF on the lowest level whose last ORF does not overlap it and returns that level
  public static int placeOnLowestFreeLevel(ArrayList<Orf> lastOrfs,Orf orf){
    int level;
    // First fit: with rows ending in [1,50] and [20,30], a new [40,60] skips row 0, takes row 1
    // and replaces [20,30] there.
    for(level=0;level<lastOrfs.size()&&areOverlappingSorted(lastOrfs.get(level),orf);level++);
    if(level==lastOrfs.size())lastOrfs.add(orf);
    else lastOrfs.set(level,orf);
    return level;
  }

  public static boolean areOverlapping(Orf orf1,Orf orf2){
    if(orf1.start<orf2.start)
      return orf1.end>=orf2.start;
    return orf2.end>=orf1.start;
  }
}
