/*
 * Tests how many levels a sequence needs when overlapping ORFs are stacked.
 */
package ixmetor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class SequenceTest{

  private static int levels(Orf... orfs)throws InvalidInputException{
    Sequence s=new Sequence("Ecoli","lacZ",1000);
    s.addOrfs(Arrays.asList(orfs));
    return s.getNumberOfLevels();
  }

  @Test
  public void overlappingOrfsAreStackedOnFurtherLevels()throws InvalidInputException{
    assertEquals(1,levels(new Orf(1,100),new Orf(200,300)));
    // An ORF given end-first still covers 200 to 300 and shares position 200 with the other ORF,
    // so two levels are needed.
    assertEquals(2,levels(new Orf(300,200),new Orf(1,200)));
    assertEquals(2,levels(new Orf(500,600),new Orf(1,100),new Orf(50,150),new Orf(150,250)));
    //a long ORF keeps its level over the shorter ones beside it
    assertEquals(3,levels(new Orf(1,1000),new Orf(10,20),new Orf(30,40),new Orf(35,50)));
  }
}
