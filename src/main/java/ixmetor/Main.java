/*
 * Command-line entry point: parses the input file, splits the sequences into one page per gene,
 * and saves each page as an image named after its gene in the output directory, results/ by
 * default.
 */
package ixmetor;

import java.io.File;
import java.util.ArrayList;

public class Main {

  private static final String defaultOutputDir = "results/";

  //initialization code
  static {
    testJavaVersion();
  }

  /**
   * Runs from the static block when the class loads, before main. It reads the first three
   * characters as a number, so 1.8.0 gives 1.8 and 17.0.2 gives 17; versions below 1.5 exit with
   * status 2.
   */
  public static final void testJavaVersion(){
    String version = System.getProperty("java.version");
    version = version.substring(0, Math.min(3, version.length()));
    if (Double.parseDouble(version) < 1.5) {
      System.err.println("This application makes use of java 1.5 features. Update your java version. ");
      System.exit(2);
    }
  }

  public static void main(String[] args) throws Throwable {
    if (args.length == 0) {
      System.err.println("Usage: java -jar IxmeTor.java [inputFile] [outputDirectory]");
      System.exit(1);
    }
    String inputFile = args[0];
    String outputDir;
    if (args.length > 1) {
      outputDir = args[1];
    } else {
      outputDir = defaultOutputDir;
    }
    File out = new File(outputDir);
    if (!out.exists()) {
      out.mkdirs();
    }
    InputParser ip = new InputParser();
    ip.parseInputFile(inputFile);
    ImageSplitter is=new ImageSplitter(ip.getSequences(),ImageSplitter.SplitPolicy.GENE_NAME,1024);
    ArrayList<Page> split=is.getSplitSequenceLists();
    for(Page p:split){
      // A gene name without a dot gets a .png extension here.
      new ImageCreator(p).saveImage(new File(out,p.getTitle()));
    }
  }
}
