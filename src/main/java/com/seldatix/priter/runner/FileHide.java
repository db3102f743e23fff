/*
 * Batch runner that reads the first argument's file line by line, filters each line with PRITER
 * and writes PriterModifier.hide's string for it to the second argument's file. The modifier flag
 * and the static PRITER flag are both set to PriterConst.ALL before any line is read.
 */
package com.seldatix.priter.runner;

import com.seldatix.priter.analyzer.PRITER;
import com.seldatix.priter.analyzer.PriterConst;
import com.seldatix.priter.analyzer.PriterModifier;
import com.seldatix.priter.analyzer.PriterResult;
import com.seldatix.priter.util.FileUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

public class FileHide {

    /**
     * hide result string from file
     * @param args
     */
    public static void main(String[] args) {
        if (args == null || args.length != 2) {
            System.err.println("[FILTER] usage: <input_file> <output_file>");
            return;
        }
        PRITER filter = new PRITER();
        // Called on the class rather than on filter; of these runners, only this one makes this
        // call.
        PRITER.setFlag(PriterConst.ALL);
        PriterModifier modifier = new PriterModifier();
        modifier.setFlag(PriterConst.ALL);

        try {
            BufferedReader br = FileUtil.getFileReader(args[0]);
            BufferedWriter bw = FileUtil.getFileWriter(args[1]);

            String line = null;
            while ((line = br.readLine()) != null) {
                PriterResult result = filter.filt(line);
                String out = modifier.hide(result);
                // When hide returns null the input line is written unchanged, so the output keeps
                // one line per input line.
                bw.write(out == null ? line : out);
                bw.newLine();
            }

            bw.flush();
            bw.close();
            br.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
