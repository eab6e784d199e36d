/*
 * Groups sequences into Pages, each later drawn as its own image, by one of three rules chosen in
 * the constructor; getSplitSequenceLists returns the result.
 */
package ixmetor;

import java.util.ArrayList;
import java.util.Collections;

public class ImageSplitter{
  public enum SplitPolicy{PIXEL,SEQUENCE,GENE_NAME};
  private ArrayList<Page> splitSequences=new ArrayList<Page>();
  
  public ImageSplitter(ArrayList<Sequence> oldSequences,SplitPolicy policy){
    this(oldSequences,policy,1);
  }
  
  public ImageSplitter(ArrayList<Sequence> oldSequences,SplitPolicy policy,int value){
    Page currentPage=null;
    // PIXEL: a page takes sequences until the next one would push its height past value. A page
    // always gets at least one sequence, so a taller sequence still sits alone on its own page.
    if(policy==SplitPolicy.PIXEL){
      int pixels=0,newSeqPixels;
      currentPage=new Page();
      splitSequences.add(currentPage);
      for(Sequence t:oldSequences){
        newSeqPixels=ImageCreator.getSequenceHeight(t.getNumberOfLevels());
        if(!currentPage.isEmpty()&&pixels+newSeqPixels>value){//We reached the maximum number of pixels
          currentPage=new Page();
          splitSequences.add(currentPage);
          pixels=newSeqPixels;
        }else
          pixels+=newSeqPixels;
        currentPage.add(t);
      }        
    }else if(policy==SplitPolicy.SEQUENCE){
      int sequenceCount=0;
      for(Sequence t:oldSequences){
        if(sequenceCount==0){
          currentPage=new Page();
          splitSequences.add(currentPage);
        }
        currentPage.add(t);
        if(++sequenceCount>=value)sequenceCount=0;
      }
    }else if(policy==SplitPolicy.GENE_NAME){
      // Sorts the caller's list in place by gene, ignoring case, then opens a titled page at each
      // change of gene.
      Collections.sort(oldSequences);
      String oldGene=null;
      for(Sequence t:oldSequences){
        if(!t.getGene().equals(oldGene)){
          currentPage=new Page();
          splitSequences.add(currentPage);
          currentPage.setTitle(t.getGene());
        }
        currentPage.add(t);
        oldGene=t.getGene();
      }        
    }
  }
  
  public ArrayList<Page> getSplitSequenceLists(){
    return splitSequences;
  }
}
