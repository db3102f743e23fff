/*
 * Interactive loop that reads lines from standard input until end of stream, runs each through a
 * PRITER filter, and prints the PriterResult followed by the string PriterModifier.extract builds
 * from it. One filter and one modifier serve every line, and the modifier flag is set to
 * PriterConst.ALL once, before reading starts.
 */
package com.seldatix.priter.runner;

import com.seldatix.priter.analyzer.PRITER;
import com.seldatix.priter.analyzer.PriterConst;
import com.seldatix.priter.analyzer.PriterModifier;
import com.seldatix.priter.analyzer.PriterResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ConsoleExtract {

    /**
     * extract result string
     * @param args
     */
    public static void main(String[] args) {
        BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
        PRITER filter = new PRITER();
        PriterModifier modifier = new PriterModifier();
        modifier.setFlag(PriterConst.ALL);

        try {
            System.out.print("input>");
            String line = null;
            // readLine returns null at end of input, which ends the loop; the prompt is printed
            // again after each line's two outputs.
            while ((line = br.readLine()) != null) {
                PriterResult result = filter.filt(line);
                System.out.println(result);
                String out = modifier.extract(result);
                System.out.println(out);
                System.out.print("input>");
            }
        } catch (IOException e) {
            System.err.println("[FILTER] I/O exception error has occurred.");
        }
    }

}
