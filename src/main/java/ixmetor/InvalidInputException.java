/*
 * Checked exception that reports malformed input or out-of-range ORFs with a message.
 */
package ixmetor;

public class InvalidInputException extends Exception{

  public InvalidInputException(){
    super();
  }

  public InvalidInputException(String msg){
    super(msg);
  }
}
