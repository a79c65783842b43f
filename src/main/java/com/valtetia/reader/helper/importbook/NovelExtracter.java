/*
 * Splits a plain-text novel into numbered chapter files and builds the book and chapter records
 * for them. extractBook detects the encoding, takes a title from the file name and a numeric id
 * from the MD5 of the path, then pulls decoded blocks of up to 64 KB from readChunk, which carries
 * the bytes of an unfinished line in pbuf between calls. Each block is read line by line:
 * title-like lines close the current chapter, and text over a size limit is cut into numbered
 * parts. saveChapter writes each buffer through saveChunk, records a BookDirTable and posts a
 * progress event. Because in and pbuf are fields, one extractBook call must finish before another
 * starts on the same instance.
 */
package com.valtetia.reader.helper.importbook;

import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.otto.BusProvider;
import com.valtetia.reader.otto.event.FileImportProgressEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NovelExtracter {
	private static NovelExtracter instance = null;
	private InputStream in = null;			//读入的文件
	/**
	 * Besides the read block size, this sets the text buffer's initial capacity (twice this value)
	 * and the part limit of bufferSize/4, which is 16384 chars.
	 */
	private final int bufferSize = 65536;  //读取块缓冲区大小
	private byte[] pbuf = new byte[0];		//未能转换的字符字节

	public NovelExtracter() {
	}
	
	/**
	 * Lazily created without synchronization; instances also keep read state in in and pbuf.
	 */
	public static NovelExtracter getInstance() {
		if (NovelExtracter.instance == null) {
			NovelExtracter.instance = new NovelExtracter();
		}

		return NovelExtracter.instance;
	}
	
	public static void main(String[] args) throws InterruptedException {
		long start = System.currentTimeMillis();
		final String srvPath="res/冷皇的废后.txt";
		final String outPath="out/";
		NovelExtracter ne=new NovelExtracter();
		Map<String,Object> result=ne.extractBook(srvPath,outPath);
		if(result!=null){
			@SuppressWarnings("unchecked")
			List<BookDirTable> chapters=(List<BookDirTable>)result.get("chapters");
			for(BookDirTable dir:chapters){
				System.out.println(dir.toString());
			}
			BooksTable book=(BooksTable)result.get("book");
			System.out.println("books: "+book.toString());
			long end = System.currentTimeMillis();
			System.out.println("#### " + (end-start) + "ms");
		}
	}
	
	/**
	 * Returns a map with "book" (BooksTable) and "chapters" (a List of BookDirTable). It returns
	 * null when the id is 0, the encoding name is null, an exception occurs while reading, or no
	 * chapter was saved.
	 */
	public Map<String,Object> extractBook(final String srvPath,final String outPath){
		String encData = EncodingDetect.detectEncoding(srvPath);
		String bookName=extractTitle(srvPath);
		long fileuid=bookIdFromPath(srvPath);

		int autoincr = 1;	//同一章节内的分段序号
		int linecount = 0;	//行数记录
		int fileindex = 1;
		// Text before the first title line is saved under this name.
		String lastTitle="开始";
		
		String path="";
        StringBuilder writer;
        Map<String,Object> result=null;
        List<BookDirTable> chapters=new ArrayList<BookDirTable>();
        if(fileuid!=0&&encData!=null){
        	// Chapter files go into outPath/uid/uid, each named by its fileindex.
        	path=outPath+File.separator+fileuid+File.separator+fileuid;
    		File tmpDir=new File(path);
    		if(!tmpDir.exists()){
    			tmpDir.mkdirs();
    		}
    		path=tmpDir.getAbsolutePath();
        	result=new HashMap<String,Object>();
    		try{
    			in=new FileInputStream(srvPath);
    			// Reset so that bytes held back from an earlier import are not put in front of
    			// this file's data.
    			pbuf=new byte[0];
    			writer=new StringBuilder(bufferSize*2);
    			int recordline = 0;	//记录与分析上章的结束行
        		while (true) {
        	    	final String chunk = readChunk(encData);
        			// readChunk returns an empty string both at end of file and on any read or
        			// decode error; either way, the buffered text is saved as the last chapter.
        			if (chunk.equals("")) {
        				saveChapter(fileuid,writer,fileindex,path,lastTitle,chapters,autoincr);
        				break;
        			}

        			StringReader sr=new StringReader(chunk);
        			BufferedReader br=new BufferedReader(sr);
        			String line = "";
        		
        			while ((line=br.readLine()) != null) {
            			linecount++;//文件中第几行
            			String title;

        				//章节判断
        				final String regex_title="第[\\s\\S]+?[篇|章|卷]";
        				// The class [篇|章|卷] also holds '|', and find() matches anywhere in the
        				// line, so a title pattern in the middle of a sentence still counts.
        				final Pattern p=Pattern.compile(regex_title);
        				final Matcher m=p.matcher(line);
        				if(m.find()){
        					title=line.trim();
        					if((linecount-recordline<=5&&linecount>10)||title.length()>50){//离上一标题太近或过长的行按正文处理
        						writer.append(title).append("\n");
        						continue;
        					}
        					// An empty buffer saves nothing, so the counters stay and this title
        					// names the text that follows it.
        					if(!saveChapter(fileuid,writer,fileindex,path,lastTitle,chapters,autoincr)){
        						lastTitle=title;
        						continue;
        					}
        					// The title line is not added to the new buffer; it only names it,
        					// through title and then lastTitle.
        					writer=new StringBuilder(bufferSize*2);
        					fileindex++;
        					autoincr=1;
        					recordline=linecount;
        				}else{
        					writer.append(line).append("\n");
        					title=lastTitle;
        				}
        				
        				// A part saved here is named title plus its part number and passes 1, so
        				// saveChapter appends nothing more. For example, an overlong 第一章 is saved
        				// as "第一章 1"; autoincr then becomes 2, and the rest is saved at the next
        				// title as "第一章 2".
        				if(writer.length()>bufferSize/4){
        					saveChapter(fileuid,writer,fileindex,path,title+" "+autoincr,chapters,1);
        					writer=new StringBuilder(bufferSize*2);
        					fileindex++;
        					autoincr++;
        					recordline=linecount;
        				}
        				// Text lines pass lastTitle through unchanged, so the name is replaced
        				// only on a title line.
        				lastTitle=title;
        			}
        		}
    		}catch(Exception e){
    			e.printStackTrace();
    			return null;
    		}finally{
    			if(this.in!=null){
    				try {
						this.in.close();
					} catch (IOException e) {}
    			}
    		}
    		
    		if(chapters.size()==0)
    			return null;
    		
    		BooksTable book=new BooksTable();
    		book.setGid(fileuid);
    		book.setNid(fileuid);
    		book.setChapter_count(chapters.size());
    		book.setName(bookName);
    		// Sorts come from fileindex, which starts at 1, while last_sort is set to the chapter
    		// count.
    		book.setFirst_sort(chapters.get(0).getSort());
    		book.setLast_sort(chapters.size());
    		book.setIsLocalBook(true);
    		result.put("book",book);
    		result.put("chapters",chapters);
        }
		return result;
	}
	
	/**
	 * Returns false, and adds no record, for an empty buffer or a failed write. Otherwise the
	 * record takes fileindex as its sort, and when autoincr is above 1 the name gets " autoincr"
	 * appended.
	 */
	private boolean saveChapter(long nid,StringBuilder writer,int fileindex,String outpath,String title,List<BookDirTable> chapters,int autoincr){
		if(writer.length()>0){
			if(saveChunk(writer,fileindex,outpath)){
				if(autoincr>1){
					title=title+" "+autoincr;
				}
				BookDirTable dir=new BookDirTable();
				dir.setGid(nid);
				dir.setNid(nid);
				dir.setSort(fileindex);
				dir.setChapter_name(title);
				dir.setState(1);
				chapters.add(dir);
				// The event carries the final chapter name, after any part number has been
				// appended.
				FileImportProgressEvent event=new FileImportProgressEvent(dir.getChapter_name());
				BusProvider.getInstance().getBus().post(event);
			}else{
				return false;
			}
		}else{
			return false;
		}
		return true;
	}
	
	private boolean saveChunk(StringBuilder writer,int fileindex,String outpath){
		try{
			// The index becomes the file name inside outpath, whether or not outpath ends with
			// '/'.
			if(!outpath.endsWith("/"))
				outpath += "/"+fileindex;
			else 
				outpath +=fileindex;
			final File chunkFile=new File(outpath);
			FileOutputStream fop=new FileOutputStream(chunkFile);
			String chunk=writer.toString();
			// getBytes() with no argument uses the platform default charset, so chapter files are
			// written in that charset, not in the detected source encoding.
			fop.write(chunk.getBytes());
			fop.close();
			return true;
		}catch(IOException e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Decodes the next block of up to bufferSize bytes, led by the bytes held back last time, and
	 * stores in pbuf every byte that the returned text does not cover.
	 */
	private String readChunk(String encoding){
		String strTmp;
		try{
			byte[] tmpData=new byte[bufferSize];
			if(pbuf.length!=0){
				System.arraycopy(pbuf,0,tmpData,0,pbuf.length);
			}
			int size;
			// The read fills only the space after the held-back prefix, so the prefix plus the new
			// bytes never exceed bufferSize.
			if((size=in.read(tmpData,pbuf.length,bufferSize-pbuf.length))!=-1){
				if(size<bufferSize-pbuf.length){
					byte[] dataTmp=new byte[pbuf.length+size];
					System.arraycopy(tmpData,0,dataTmp,0,pbuf.length+size);
					tmpData=dataTmp;
				}
				strTmp=new String(tmpData,encoding);
				//div the unfinished last line (or, in a line longer than the buffer, the last char) into the next read; a short read ends the file and keeps them
				if(tmpData.length==bufferSize){
					int lineEnd=strTmp.lastIndexOf('\n');
					strTmp=strTmp.substring(0, lineEnd>=0?lineEnd+1:strTmp.length()-1);
				}
				// The byte count comes from re-encoding the kept text. For text that round-trips,
				// a full block whose last newline ends at byte 65000 gives csize 65000 and carries
				// 536 bytes into pbuf.
				int csize=strTmp.getBytes(encoding).length;
				if((tmpData.length-csize)>0){
					pbuf=new byte[tmpData.length-csize];
					System.arraycopy(tmpData,csize,pbuf,0,tmpData.length-csize);
				}else
					pbuf=new byte[0];
			}else{
				// At end of file the held-back bytes are returned once.
				strTmp=new String(pbuf,encoding);
				pbuf=new byte[0];
			}
		} catch (Exception e) {
			strTmp="";
			e.printStackTrace();
		}
		return strTmp;
	}
	
	/**
	 * Hex-encodes the digest as two lowercase digits per byte, padding values below 16 with a
	 * leading 0, which gives 32 chars. getBytes() uses the platform default charset, and any
	 * exception returns null.
	 */
	public String md5(String plainText){  
		try{
	        MessageDigest md=MessageDigest.getInstance("MD5");
	        md.update(plainText.getBytes());
	        byte b[]=md.digest();
	 
	        int i;
	 
	        StringBuilder buf=new StringBuilder("");
	        for(int offset=0;offset<b.length;offset++){
	            i=b[offset];
	            if(i<0)
	                i+=256;
	            if(i<16)
	                buf.append("0");
	            buf.append(Integer.toHexString(i));
	        }
	        return buf.toString().toLowerCase();
		}catch(Exception e){
			return null;
		}
	} 
	
	/**
	 * Builds the value digit by digit, so "ff" gives 255. Sixteen hex digits can overflow long and
	 * wrap negative; Math.abs makes that positive, except Long.MIN_VALUE, which stays negative and
	 * yields 0. A non-hex char adds Character.digit's -1.
	 */
	public long parseHex(final String hexStr) {
		long value = 0;
		final char[] chars=hexStr.toCharArray();
		for (char aChar : chars) {
			value *= 16;
			value += Character.digit(aChar, 16);
		}
		if((value=Math.abs(value))>0)
			return value;
		return 0;
	}
	
	/**
	 * Keeps the text after the last '/', removes a fixed site marker, then cuts at the first '.'
	 * and at the first '(', so "res/冷皇的废后.txt" gives "冷皇的废后". Backslashes are not treated as
	 * separators.
	 */
	public String extractTitle(String filename) {
		String frameName="";
		try{
			frameName = filename;
			if (filename.contains("/")) {
				String list[] = filename.split("/");
				frameName = list[list.length - 1];
			}
			if (frameName.contains("www.qb5.com")) {
				frameName = frameName.replace("www.qb5.com", "");
				frameName = frameName.trim();
			}
			
			String preFrameName = frameName;
			if (preFrameName.indexOf('.') >= 0) {
				// A name made only of dots splits into an empty array, so [0] throws, and the
				// catch returns the name as it stood before this step.
				frameName = frameName.split("\\.")[0];
			} else {
				frameName = preFrameName;
			}
			
			if (frameName.contains("(")) {
				frameName = frameName.substring(0, frameName.indexOf("("));
			}
		
			return frameName;
		}catch(Exception e){
			e.printStackTrace();
		}
	    return frameName;
	}
	
	/**
	 * The id depends on the path string as given, so the same file reached through a different
	 * path gets a different id. An id of 0 makes extractBook return null.
	 */
	public long bookIdFromPath(String path){
		long uid;
		String md5=md5(path);
		if(md5!=null){
			uid=parseHex(md5.substring(16));//last 16 hex digits of the md5
			return uid>0?uid:0;
		}
	    return 0;
	}
}
