/*
 * Tests that ImageCreator draws sequences and their ORFs: each sequence adds 35 pixels plus 15 per
 * ORF level to the height, each ORF is painted in its colour on the lowest level free of overlap,
 * and images are saved only as PNG or JPEG.
 */
package ixmetor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ImageCreatorTest{

  /**
   * Reads the first two bytes as hex, so PNG files give 8950 and JPEG files give ffd8.
   */
  private static String magic(File f)throws Exception{
    byte[] b=Files.readAllBytes(f.toPath());
    return String.format("%02x%02x",b[0],b[1]);
  }

  @Test
  public void savesPngOrJpegAndRefusesOtherFormats(@TempDir Path dir)throws Exception{
    ArrayList<Sequence> seqs=new ArrayList<Sequence>();
    seqs.add(new Sequence("Ecoli","lacZ",1000));
    seqs.get(0).addOrf(new Orf(10,300));
    ImageCreator ic=new ImageCreator(seqs);
    ic.saveImage(dir.resolve("a").toFile());
    ic.saveImage(dir.resolve("b.png").toFile());
    ic.saveImage(dir.resolve("c.jpeg").toFile());
    ic.saveImage(dir.resolve("d.gif").toFile());
    ic.saveImage(dir.resolve("e").toString());
    ic.saveImage(dir.resolve("f.bmp").toString());
    // A name without an extension gains .png, while the .gif and .bmp targets are refused, so only
    // four files remain.
    assertEquals("8950",magic(dir.resolve("a.png").toFile()));
    assertEquals("8950",magic(dir.resolve("b.png").toFile()));
    assertEquals("ffd8",magic(dir.resolve("c.jpeg").toFile()));
    assertEquals("8950",magic(dir.resolve("e.png").toFile()));
    assertEquals(4,dir.toFile().list().length);
  }

  @Test
  public void paintsEachOrfOnTheLowestFreeLevel()throws Exception{
    ArrayList<Sequence> seqs=new ArrayList<Sequence>();
    seqs.add(new Sequence("Ecoli","lacZ",1000));
    seqs.get(0).addOrfs(Arrays.asList(new Orf(1,1000,Color.RED),new Orf(100,200,Color.GREEN),new Orf(300,600,Color.BLUE)));
    BufferedImage image=new ImageCreator(seqs).getImage();
    // Red spans the whole sequence, so green and blue, which do not overlap each other, share the
    // second level.
    assertEquals(35+2*15,image.getHeight());
    assertEquals(Color.RED.getRGB(),image.getRGB(530,35+5));
    assertEquals(Color.BLUE.getRGB(),image.getRGB(530,35+15+5));
  }

  @Test
  public void drawsSequencesShorterThanFiveNucleotides()throws Exception{
    ArrayList<Sequence> seqs=new ArrayList<Sequence>();
    seqs.add(new Sequence("Ecoli","lacZ",3));
    seqs.get(0).addOrf(new Orf(1,3));
    assertEquals(35+15,new ImageCreator(seqs).getImage().getHeight());
    // A zero-length sequence with no ORFs still takes one level.
    seqs.set(0,new Sequence("Ecoli","lacZ",0));
    assertEquals(35+15,new ImageCreator(seqs).getImage().getHeight());
  }
}
