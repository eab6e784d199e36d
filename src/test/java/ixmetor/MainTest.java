package ixmetor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MainTest{

  @Test
  public void drawsOnePagePerGeneWithLevelsAndScoreColours(@TempDir Path dir)throws Throwable{
    Path input=dir.resolve("orfs.txt");
    // 1-500 and 400-900 overlap, so the Ecoli lacZ sequence needs two levels.
    Files.writeString(input,
        "Ecoli_K12 lacZ 1 500 1000 0.9\n"+
        "Ecoli_K12 lacZ 400 900 1000 -0.2\n"+
        "Bsub_168 lacZ 10 100 800\n"+
        "Ecoli_K12 recA 1 500 1000 0.3\n");
    File out=dir.resolve("out").toFile();
    // The second argument is the output directory, which gets one PNG per gene name.
    Main.main(new String[]{input.toString(),out.getPath()});

    String[] files=out.list();
    Arrays.sort(files);
    assertArrayEquals(new String[]{"lacZ.png","recA.png"},files);
    BufferedImage lacZ=ImageIO.read(new File(out,"lacZ.png"));
    //Ecoli: scale line and two levels, Bsub: scale line and one level
    assertEquals(35+2*15+35+15,lacZ.getHeight());
    //Scale labels count back from the right end; nucleotides 1-500 are drawn on the left half, on level 1
    assertEquals(Color.RED.getRGB(),lacZ.getRGB(350,35+15+5));
    // Score -0.2 is blue, 0.9 red and 0.3 green, matching NiceColorCode's thresholds.
    assertEquals(Color.BLUE.getRGB(),lacZ.getRGB(600,35+5));
    BufferedImage recA=ImageIO.read(new File(out,"recA.png"));
    // recA has one sequence with one ORF: scale line plus a single level.
    assertEquals(35+15,recA.getHeight());
    assertEquals(Color.GREEN.getRGB(),recA.getRGB(350,35+5));
  }
}
