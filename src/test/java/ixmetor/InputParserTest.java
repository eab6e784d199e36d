/*
 * Tests that InputParser rejects a bad line with a message that starts with its line number and
 * names the column, and that consecutive lines of one organism and gene become one sequence.
 */
package ixmetor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class InputParserTest{

  @TempDir
  Path dir;

  /**
   * Writes a valid first line for a 3000-nucleotide Ecoli_K12 lacZ, with a sixth score column,
   * followed by the given line, and returns the exception message.
   */
  private String error(String secondLine)throws Exception{
    Path input=dir.resolve("orfs.txt");
    Files.writeString(input,"Ecoli_K12 lacZ 1 300 3000 0.9\n"+secondLine+"\n");
    return assertThrows(InvalidInputException.class,()->new InputParser().parseInputFile(input.toFile())).getMessage();
  }

  @Test
  public void reportsTheLineAndColumnOfInvalidInput()throws Exception{
    assertTrue(error("Ecoli_K12 lacZ a 300 3000").startsWith("2:The third colum"));
    assertTrue(error("Ecoli_K12 lacZ 1 b 3000").startsWith("2:The fourth colum"));
    assertTrue(error("Ecoli_K12 lacZ 1 300 c").startsWith("2:The fifth colum"));
    assertTrue(error("Ecoli_K12 lacZ 1 300 3000 d").startsWith("2:The sixth colum"));
    // A second length for the same organism and gene is refused, as is an ORF end past 3000.
    assertTrue(error("Ecoli_K12 lacZ 1 300 2000").startsWith("2:Sequence length (2000) different"));
    assertTrue(error("Ecoli_K12 lacZ 1 3001 3000").contains("out of bounds"));
  }

  @Test
  public void groupsConsecutiveLinesOfOneOrganismAndGene()throws Exception{
    Path input=dir.resolve("orfs.txt");
    // The Bsub line reuses lacZ with another length without error, because a new organism starts a
    // new sequence.
    Files.writeString(input,"Ecoli_K12 lacZ 1 300 3000\nEcoli_K12 lacZ 400 500 3000\nBsub_168 lacZ 1 300 2000\n");
    InputParser ip=new InputParser();
    ip.parseInputFile(input.toFile());
    assertEquals(2,ip.getSequences().size());
    assertEquals("Ecoli lacZ",ip.getSequences().get(0).getDescription());
    assertEquals(2,ip.getSequences().get(0).getOrfs().size());
  }
}
