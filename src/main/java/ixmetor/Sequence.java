/*
 * A gene's nucleotide range with its ORFs, which are sorted by start on demand and counted in rows
 * for drawing. addOrf checks each ORF against the range and resets the sort flag and the cached
 * row count, which getOrfs and getNumberOfLevels rebuild when next asked. Sequences compare by
 * gene name, ignoring case.
 */
package ixmetor;

import java.util.ArrayList;
import java.util.Collections;

public class Sequence implements Comparable<Sequence>{

  private static final int NOT_CALCULATED = -1;
  private int startNucleotide, endNucleotide;
  private String description=null;
  private String gene=null;
  private ArrayList<Orf> orfList;
  private boolean listSorted;
  //A value that is set to be calculated when the number of levels of the sequence is needed
  private int numberOfLevels=NOT_CALCULATED;

  /**
   * The range runs from 1 to genelength inclusive.
   */
  public Sequence(String organism,String gene,int genelength){
    this();
    setGene(gene);
    description=organism+" "+gene;
    startNucleotide=1;
    endNucleotide=genelength;
  }

  public Sequence(){
    orfList=new ArrayList<Orf>();
  }

  public int getStart(){
    return startNucleotide;
  }

  public void setStart(int start){
    this.startNucleotide=start;
  }

  public int getEnd(){
    return endNucleotide;
  }

  public void setEnd(int end){
    this.endNucleotide=end;
  }

  public int getLength(){
    return endNucleotide-startNucleotide+1;
  }

  public String getDescription(){
    return description;
  }

  public void setDescription(String description){
    this.description=description;
  }

  public ArrayList<Orf> getOrfs(){
    if(!listSorted)Collections.sort(orfList);
    return orfList;
  }

  public void setOrfs(ArrayList<Orf> orfs){
    orfList=orfs;
  }

  public void addOrfs(Iterable<Orf> newOrfs)throws InvalidInputException{
    for(Orf o:newOrfs)
      addOrf(o);
  }

  /**
   * A reversed ORF is swapped in place, changing the caller's object, before the bounds check. An
   * ORF outside start..end is rejected and not added.
   */
  public void addOrf(Orf newOrf) throws InvalidInputException{
    int tmp;
    if(newOrf.start>newOrf.end){
      tmp=newOrf.start;
      newOrf.start=newOrf.end;
      newOrf.end=tmp;
    }
    if(newOrf.start<startNucleotide)
      throw new InvalidInputException("ORF "+newOrf+" out of bounds for this sequence. Min boundary is "+startNucleotide);
    if(newOrf.end>endNucleotide)
      throw new InvalidInputException("ORF "+newOrf+" out of bounds for this sequence. Max boundary is "+endNucleotide);
    orfList.add(newOrf);
    //Now the list is not properly sorted and the number of levels is unknown
    listSorted=false;
    numberOfLevels=NOT_CALCULATED;
  }

  /**
   * @return number of levels occupied while drawing the sequence
   */
  public int getNumberOfLevels(){
    // Uses the same first-fit placement as ImageCreator.paintOrfList on the sorted list, so the
    // count matches the rows drawn. An empty list still counts as one row; [1,50], [20,30],
    // [40,60] need 2 rows.
    if(numberOfLevels==NOT_CALCULATED){
      int level=0,maxLevel=0;
      Orf tmpOrf;
      //The last ORF placed on each level
      ArrayList<Orf> lastOrfs=new ArrayList<Orf>();
      if(!listSorted){
        Collections.sort(orfList);
        listSorted=true;
      }
      for(int i=0;i<orfList.size();i++){
        tmpOrf=orfList.get(i);
        level=Orf.placeOnLowestFreeLevel(lastOrfs,tmpOrf);
        if(level>maxLevel)maxLevel=level;
      }
      numberOfLevels=maxLevel+1;
    }
    return numberOfLevels;
  }

  public int compareTo(Sequence seq){
    return getGene().compareToIgnoreCase(seq.getGene());
  }

  public String getGene() {
    return gene;
  }

  public void setGene(String gene) {
    this.gene = gene;
  }
}
