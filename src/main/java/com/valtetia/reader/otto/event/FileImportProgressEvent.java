/*
 * Otto bus payload carrying the file path, set at construction.
 */
package com.valtetia.reader.otto.event;

/**
 * 
 * description: 文件导入进度
 *
 */
public class FileImportProgressEvent
{
	public String filePath;

	public FileImportProgressEvent(String filePath)
	{
		this.filePath = filePath;
	}
}
