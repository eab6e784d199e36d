/*
 * Holds an ordered list of sequences together with a title string.
 */
package ixmetor;

import java.util.ArrayList;

public class Page extends ArrayList<Sequence>{
  private String title;

  public String getTitle(){
    return title;
  }

  public void setTitle(String title){
    this.title=title;
  }
}
