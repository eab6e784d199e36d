/*
 * Reads whitespace-separated lines of organism_suffix, gene, ORF start, ORF end, sequence length
 * and an optional score, and builds the Sequences that getSequences returns. Consecutive lines
 * with the same organism and gene add ORFs to one Sequence. Errors are thrown as
 * InvalidInputException, prefixed with the 1-based line number.
 */
package ixmetor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class InputParser implements Constants{
  ArrayList<Sequence>sequences=new ArrayList<Sequence>();

  public InputParser(){
  }

  public ArrayList<Sequence>getSequences(){
    return this.sequences;
  }

  public void parseInputFile(String filename)throws IOException,InvalidInputException{
    parseInputFile(new File(filename));
  }

  public void parseInputFile(File filename)throws IOException,InvalidInputException{
    BufferedReader br=new BufferedReader(new FileReader(filename));
    String organism=null,gene=null,line,newOrganism,newGene;
    StringTokenizer st;
    Sequence currentSequence=null;
    int sequenceLength,startOrf,endOrf;
    int i=1;
    Double score;
    try{
      while((line=br.readLine())!=null){
        st=new StringTokenizer(line.trim());
        try{
          newOrganism=st.nextToken();
          // The organism is the text before the last underscore. A token without one, or a blank
          // line, fails here and becomes an input error.
          newOrganism=newOrganism.substring(0,newOrganism.lastIndexOf('_'));
        }catch(RuntimeException re){
          throw new InvalidInputException(i+
                  ":The first colum should contain the organism followed by an underscore and a suffix");
        }
        // Only number-format failures are translated below; a missing column surfaces as the
        // tokenizer's NoSuchElementException.
        newGene=st.nextToken();
        try{
          startOrf=Integer.parseInt(st.nextToken());
        }catch(NumberFormatException nfe){
            throw new InvalidInputException(i+
                    ":The third colum should contain a valid integer type of the first nucleotide\n"+nfe.getMessage());
        }
        try{
          endOrf=Integer.parseInt(st.nextToken());
        }catch(NumberFormatException nfe){
          throw new InvalidInputException(i+
                  ":The fourth colum should contain a valid integer type of the last nucleotide\n"+nfe.getMessage());
        }
        try{
          sequenceLength=Integer.parseInt(st.nextToken());
        }catch(NumberFormatException nfe){
          throw new InvalidInputException(i+
                  ":The fifth colum should contain a valid integer type of the sequence length\n"+nfe.getMessage());
        }
        if(st.hasMoreTokens()){
          try{
            score=new Double(st.nextToken());
          }catch(NumberFormatException nfe){
            throw new InvalidInputException(i+
                    ":The sixth colum should contain a valid double type of the orf score\n"+nfe.getMessage());
          }
        }else
          score=null;
        // A change of organism or gene starts a new Sequence, so lines of one gene separated by
        // another gene produce two Sequences.
        if(currentSequence==null||!newOrganism.equals(organism)||!newGene.equals(gene)){
          currentSequence=new Sequence(newOrganism,newGene,sequenceLength);
          sequences.add(currentSequence);
        }else if(sequenceLength!=currentSequence.getLength())
          throw new InvalidInputException(i+":Sequence length ("+sequenceLength+") different from the one specified before for this sequence("+currentSequence.getLength()+").");
      
        // Positions are mirrored so the last nucleotide becomes 1. With length 1000, start 10 and
        // end 60 become 991 and 941, and addOrf swaps them into 941..991.
        startOrf=sequenceLength-startOrf+1;
        endOrf=sequenceLength-endOrf+1;
      
        // A score picks a color from the default ColorCode; without a score the ORF uses Orf's
        // default blue.
        if(score==null)
          currentSequence.addOrf(new Orf(startOrf,endOrf));
        else
          currentSequence.addOrf(new Orf(startOrf,endOrf,defaultColorCode.getColor(score)));
        organism=newOrganism;
        gene=newGene;
        i++;
      }
    }finally{
      br.close();
    }
  }
}
