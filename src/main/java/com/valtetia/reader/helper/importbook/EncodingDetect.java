/*
 * Finds a file's character encoding by asking BytesEncodingDetect for an index into its
 * encodingNames table. It can also print a file's non-blank lines, decoded with a given charset
 * name.
 */
package com.valtetia.reader.helper.importbook;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class EncodingDetect {
	
	public static void main(String args[]){
		final String charset=detectEncoding("E:/PWCP_ANM_ARQC_S99_EAIR_ANM_L88_P9_20100126150002424.xml");
		System.out.println(charset);
		printFile("E:/PWCP_ANM_ARQC_S99_EAIR_ANM_L88_P9_20100126150002424.xml",charset);
	}
	
	/**
	 * The int returned for the file is used directly as the index into encodingNames, so the name
	 * comes straight from that table.
	 */
	public static String detectEncoding(final String pathstr) {
		BytesEncodingDetect s = new BytesEncodingDetect();
		File file = new File(pathstr);
		int langmode = s.detectEncoding(file);
		return BytesEncodingDetect.encodingNames[langmode];
	}
	
	public static void printFile(final String filepath,String enc){
		try {
			// A null or empty name falls back to UTF8, which Java accepts as an alias of UTF-8.
			if(enc==null||"".equals(enc)){
				enc="UTF8";
			}
			InputStreamReader isr=new InputStreamReader(new FileInputStream(filepath),enc);
			BufferedReader br=new BufferedReader(isr);
			String line="";
			int lineno=1;
			while((line=br.readLine())!=null){
				// Blank or whitespace-only lines are skipped.
				if(line.trim().length()<=0){
					continue;
				}
				// lineno becomes 2 after the first non-blank line, so the mark is checked on that
				// line alone.
				if(lineno==1){
					// Drops a byte-order mark at the start of the first printed line.
					if(line.startsWith("\uFEFF"))
						line=line.substring(1);
					lineno++;
				}
				System.out.println(line);
			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
