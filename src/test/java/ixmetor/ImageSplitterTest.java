/*
 * Tests that ImageSplitter groups sequences into titled pages by gene name, by a maximum sequence
 * count or by a maximum pixel height.
 */
package ixmetor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

public class ImageSplitterTest{

  private static ArrayList<Sequence> sequences(String... genes){
    ArrayList<Sequence> list=new ArrayList<Sequence>();
    for(String gene:genes) list.add(new Sequence("Ecoli",gene,1000));
    return list;
  }

  private static int[] sizes(ImageSplitter is){
    // Page extends ArrayList, so size gives the number of sequences on each page.
    return is.getSplitSequenceLists().stream().mapToInt(Page::size).toArray();
  }

  @Test
  public void splitsByGeneName(){
    // Both recA sequences land on one page although lacZ sits between them.
    ArrayList<Page> pages=new ImageSplitter(sequences("recA","lacZ","recA"),ImageSplitter.SplitPolicy.GENE_NAME).getSplitSequenceLists();
    assertEquals(2,pages.size());
    assertEquals("lacZ",pages.get(0).getTitle());
    assertEquals("recA",pages.get(1).getTitle());
    assertEquals(2,pages.get(1).size());
  }

  @Test
  public void splitsBySequenceCount(){
    assertArrayEquals(new int[]{2,2,1},sizes(new ImageSplitter(sequences("a","b","c","d","e"),ImageSplitter.SplitPolicy.SEQUENCE,2)));
  }

  /**
   * Two 50-pixel sequences fit in 120 pixels, but a third would need 150, so it starts a new page.
   */
  @Test
  public void splitsByPixelHeight(){
    //each sequence without ORFs is 50 pixels high
    assertArrayEquals(new int[]{2,1},sizes(new ImageSplitter(sequences("a","b","c"),ImageSplitter.SplitPolicy.PIXEL,120)));
  }
}
