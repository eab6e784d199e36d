/*
 * Draws sequences as one stacked image: each gets a name, a nucleotide scale with ticks and
 * labels, and rows of colored ORF bars. makeImage sizes the canvas. Then, for each sequence,
 * initSeq loads the fields, scaleToFitSize sets pixels per nucleotide and the tick gaps, and the
 * draw methods share the Graphics2D and the xoffset/yoffset cursor. Drawing runs right to left:
 * every x handed to the tick, label and bar code is measured leftwards from xoffset. The image is
 * built once and then reused.
 */
package ixmetor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class ImageCreator {

  public static enum Scaling{
    ABSOLUTE,RELATIVE
  };

  public static enum LineDimension{
    ABSOLUTE,RELATIVE
  };

  private static int pixelLength=600;

  private int rightMargin=50;

  private int imageWidth;
  private int imageHeight;

  private static final int orfRowHeight=15;
  private static final int scaleLineHeight=35;
  //y coordinate of the nucleotide scale line with respect to the current sequence
  private static final int scaleLineY=23;
  private static final int smallTickSize=2;
  private static final int bigTickSize=5;
  //y coordinate of the top left corner of the nucleotide scale labels with respect to the current sequence
  private static final int scaleLabelY=scaleLineY-bigTickSize;
  //Number of nucleotides represented by a small tick
  private int smallTickNucleotideGap=10;
  private int bigTickNucleotideGap=100;
  private Scaling scalingMode=Scaling.ABSOLUTE;
  private LineDimension lineDimension=LineDimension.ABSOLUTE;
  private static final int nameWidth=200;
  //y coordinate of the top left corner of the sequence name with respect to the current sequence
  private static final int nameY=scaleLineY+3;
  //x coordinate of the top left corner of the sequence name with respect to the current sequence
  private static final int nameX=15;
  private static final Color backgroundColor=Color.WHITE;
  private static final Color scaleLinecolor=Color.BLACK;
  private static final Color nameColor=Color.BLACK;
  //A left vertex near the right margin of the line (following alignment left to right)
  private int xoffset=0;
  //A vertical offset to consider when painting subsequent sequences
  private int yoffset=0;


  private String name;
  private int startNucleotide,endNucleotide,numberOfNucleotides;
  private double pixelPerNucleotide;
  private ArrayList<Orf> orfList;

  private ArrayList<Sequence> seqList;

  private Graphics2D g;
  private BufferedImage image = null;

  //Set to true after the image is drawn. Unset it to redraw the image.
  private boolean imageUpdated=false;

  public ImageCreator(ArrayList<Sequence> sequences){
    this.seqList=sequences;
  }

  /**
   * Picks the big tick gap from the count's leading digit. k ends as the power of ten at or below
   * the count, and the gap is k, k/2 or k/5 when that digit is 5 or more, 2 to 4, or 1. Example:
   * 347 gives k=100, gap 50 and small gap 5; 150 gives 20 and 2. Counts below 5 give a gap of
   * zero, which is raised to 1.
   */
  private void scaleToFitSize(){
      pixelPerNucleotide=(double)pixelLength/numberOfNucleotides;
      //Pick a round big tick gap (power of ten, half or fifth of it) for the nucleotide count
      bigTickNucleotideGap=numberOfNucleotides;
      int k=1;
      while(bigTickNucleotideGap/k>0)k*=10;
      if(k>1)k/=10;
      if(bigTickNucleotideGap/k>=5)bigTickNucleotideGap=k;
      else if(bigTickNucleotideGap/k>=2)bigTickNucleotideGap=k/2;
      else bigTickNucleotideGap=k/5;
      if(bigTickNucleotideGap==0)bigTickNucleotideGap=1;
      smallTickNucleotideGap=bigTickNucleotideGap/10;
      if(smallTickNucleotideGap==0)smallTickNucleotideGap=1;
    }

    /**
     * numberOfNucleotides here is end minus start, one less than Sequence.getLength. In ABSOLUTE
     * mode it overwrites the longest length used for scaling, so the scale stays shared while each
     * line gets its own length.
     */
    private void initSeq(Sequence seq){
      name=seq.getDescription();
      startNucleotide=seq.getStart();
      endNucleotide=seq.getEnd();
      orfList=seq.getOrfs();
      numberOfNucleotides=endNucleotide-startNucleotide;
    }

  /**
   * A name with no dot gets .png appended; otherwise only names ending in .png or .jpeg are
   * written. Write failures and other endings are reported on standard error, not thrown.
   */
  public void saveImage(File file){
    if(!imageUpdated) makeImage();
    String filename = file.getName();
    if (filename.indexOf('.') == -1) {//No extension specified
      file=new File(file.getAbsolutePath()+".png");
      try{
        ImageIO.write(image, "png", file);
      }catch(Exception ioex){
        System.err.println("Unable to save image in png format");
        ioex.printStackTrace();
      }
    } else if (filename.endsWith(".png")) {
      try{
        ImageIO.write(image, "png", file);
      }catch(Exception ioex){
        System.err.println("Unable to save image in png format");
        ioex.printStackTrace();
      }
    } else if (filename.endsWith(".jpeg")) {
      try{
        ImageIO.write(image, "jpg", file);
      }catch(Exception ioex){
        System.err.println("Unable to save image in jpeg format");
        ioex.printStackTrace();
      }
    } else {
      System.err.println("Unsupported output format " + filename.substring(filename.lastIndexOf('.'))+
              "\n Use .png (default), .jpeg or don't specify. ");
    }
  }

/**
 * Unlike the File version, the dot test covers the whole string, so a dot in a directory part
 * stops .png from being appended.
 */
public void saveImage(String filename){
    if(!imageUpdated) makeImage();
    if (filename.indexOf('.') == -1) {//No extension specified
      filename=filename+".png";
    }
    if (filename.endsWith(".png")) {
      try{
        ImageIO.write(image, "png", new File(filename));
      }catch(Exception ioex){
        System.err.println("Unable to save image in png format");
        ioex.printStackTrace();
      }
    } else if (filename.endsWith(".jpeg")) {
      try{
        ImageIO.write(image, "jpg", new File(filename));
      }catch(Exception ioex){
        System.err.println("Unable to save image in jpeg format");
        ioex.printStackTrace();
      }
    } else {
      System.err.println("Unsupported output format " + filename.substring(filename.lastIndexOf('.'))+
              "\n Use .png (default), .jpeg or don't specify. ");
    }
  }

/**
 * Width is 600 + 200 + 50 = 850 pixels. An empty sequence list gives a height of zero, which
 * BufferedImage rejects with an exception.
 */
public void makeImage(){
  imageHeight=0;
  for(Sequence s:seqList) imageHeight+=getSequenceHeight(s.getNumberOfLevels());
  imageWidth=pixelLength+nameWidth+rightMargin;
  image = new BufferedImage(imageWidth,imageHeight, BufferedImage.TYPE_INT_RGB);
  g = image.createGraphics();
  g.setBackground(backgroundColor);
  g.clearRect(0,0,imageWidth,imageHeight);
  // The scale's right end is at x=799; ticks, labels and bars are all placed leftwards from here.
  xoffset=imageWidth-rightMargin-1;
  yoffset=0;
  if(lineDimension==LineDimension.RELATIVE){
    for(Sequence s:seqList){
      initSeq(s);
      scaleToFitSize();
      drawName();
      drawNucleotideLine();
      paintOrfList();
      yoffset+=getSequenceHeight(s.getNumberOfLevels());
    }
  }else if(lineDimension==LineDimension.ABSOLUTE){
    numberOfNucleotides=0;
    for(Sequence s:seqList){
     if(s.getLength()>numberOfNucleotides)
       numberOfNucleotides=s.getLength();
    }
    scaleToFitSize();
    for(Sequence s:seqList){
      initSeq(s);
      drawName();
      drawNucleotideLine();
      paintOrfList();
      yoffset+=getSequenceHeight(s.getNumberOfLevels());
    }
  }
  imageUpdated=true;
  image.flush();
}

public BufferedImage getImage(){
  if(!imageUpdated) makeImage();
  return image;
}

/**
 * Example: 3 ORF rows take 35 + 3*15 = 80 pixels. ImageSplitter also uses this to size its pages.
 */
public static int getSequenceHeight(int levels){
  return scaleLineHeight+levels*orfRowHeight;
}

  /**
   * The clamp keeps the scale's right end from moving into the name column.
   */
  private void drawName(){
    g.setColor(nameColor);
    g.drawString(name,nameX,nameY+yoffset);
    if(xoffset<nameWidth) xoffset=nameWidth;
  }

  private void drawNucleotideLine() {
    g.setColor(scaleLinecolor);
    g.drawLine(xoffset,scaleLineY+yoffset,xoffset-(int)(pixelPerNucleotide*numberOfNucleotides),scaleLineY+yoffset);
    if(scalingMode==Scaling.RELATIVE){
      int numberOfSmallTicks = numberOfNucleotides / smallTickNucleotideGap+1;
      int numberOfBigTicks = numberOfNucleotides / bigTickNucleotideGap+1;

      for (int i = 0; i < numberOfSmallTicks; i++) {
        drawSmallTick((int)(i * smallTickNucleotideGap * pixelPerNucleotide));
      }
      for (int i = 0; i < numberOfBigTicks; i++) {
        int x=(int)(i * bigTickNucleotideGap*pixelPerNucleotide);
        drawBigTick(x);
        drawLabel(x,i*bigTickNucleotideGap+startNucleotide);
      }
    }else if(scalingMode==Scaling.ABSOLUTE){
      int offset=startNucleotide%smallTickNucleotideGap;
      offset=(offset==0)?0:smallTickNucleotideGap-offset;
      for(int current=startNucleotide+offset;current<=endNucleotide;current+=smallTickNucleotideGap){
        drawSmallTick((int)((current-startNucleotide)*pixelPerNucleotide));
      }
      offset=startNucleotide%bigTickNucleotideGap;
      offset=(offset==0)?0:bigTickNucleotideGap-offset;
      for(int current=startNucleotide+offset;current<=endNucleotide;current+=bigTickNucleotideGap){
        int x=(int)((current-startNucleotide)*pixelPerNucleotide);
        drawBigTick(x);
        drawLabel(x,current);
      }
      // The start is labeled unless the loop already labeled it (remainder 0) or the next round
      // label is within a quarter gap. With gap 100, start 1 is labeled and start 90 is not.
      offset=startNucleotide%bigTickNucleotideGap;
      if(offset>0&&offset<bigTickNucleotideGap*.75){
        drawBigTick(0);
        drawLabel(0,startNucleotide);
      }
      // The end is labeled only if it lies more than a quarter gap past the last round label. With
      // gap 100, 347 is labeled and 310 is not.
      if(endNucleotide%bigTickNucleotideGap>bigTickNucleotideGap*.25){
        int x=(int)((endNucleotide-startNucleotide)*pixelPerNucleotide);
        drawBigTick(x);
        drawLabel(x,endNucleotide);
      }
    }

  }

  private void drawSmallTick(int x){
    g.drawLine(xoffset-x,scaleLineY-smallTickSize+yoffset,xoffset-x,scaleLineY+smallTickSize+yoffset);
  }

  private void drawBigTick(int x){
    g.drawLine(xoffset-x,scaleLineY-bigTickSize+yoffset,xoffset-x,scaleLineY+bigTickSize+yoffset);
  }

  private void drawLabel(int x,int value){
    g.drawString(Integer.toString(value),xoffset-x,scaleLineY-bigTickSize+yoffset);
  }

  /**
   * Rows are assigned by the same first-fit rule, on the same sorted list, as
   * Sequence.getNumberOfLevels, so bars stay inside the height reserved for the sequence.
   */
  private void paintOrfList() {
    int x;
    int orfWidth;
    int level=0;
    //The last ORF painted on each level
    ArrayList<Orf> lastOrfs=new ArrayList<Orf>();
    for(int i=0;i<orfList.size();i++){
      Orf tmpOrf=orfList.get(i);
      level=Orf.placeOnLowestFreeLevel(lastOrfs,tmpOrf);
      orfWidth=(int)((tmpOrf.end-tmpOrf.start)*pixelPerNucleotide);
      // An ORF's start maps to the bar's right edge. Example: sequence start 1, ORF 11..20, 2
      // pixels per nucleotide gives width 18 and x = 799 - 20 - 18 = 761, so the bar spans 761 to
      // 779.
      x=xoffset-(int)((tmpOrf.start-startNucleotide)*pixelPerNucleotide)-orfWidth;
      g.setColor(tmpOrf.color);
      g.fill3DRect(x, scaleLineHeight+orfRowHeight*level+yoffset, orfWidth, 10, true);
    }
  }
}
