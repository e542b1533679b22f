package com.solnovan.learn.english.Dictionary.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.channels.FileChannel;

public class FileHelper
{
    /**
     * Copies the input stream to the output stream and closes both.
     */
    public static void copyFile(InputStream inputStream,OutputStream outputStream)
            throws IOException
    {
        byte[] buffer = new byte[1024];
        int length;
        try
        {
            while ((length = inputStream.read(buffer)) > 0)
            {
                outputStream.write(buffer, 0, length);
            }
        } finally
        {
            // The output is flushed and then closed even if the flush throws, and the input is
            // closed even if closing the output fails.
            try
            {
                if (outputStream != null)
                {
                    try
                    { outputStream.flush();} finally
                    {
                        outputStream.close();
                    }
                }
            } finally
            {
                if (inputStream != null) inputStream.close();
            }
        }
    }

    public static void copyFile(String in, String out) throws IOException
    {
        // The arguments are FileInputStream and FileOutputStream, so this calls the channel
        // overload, not the byte-buffer loop.
        copyFile(new FileInputStream(in), new FileOutputStream(out));
    }

    public static void copyFile(File in, File out ) throws IOException
    {
        copyFile(new FileInputStream(in), new FileOutputStream(out));
    }

    /**
     * Closing a channel also closes the stream it came from, so both streams end closed.
     */
    public static void copyFile(FileInputStream fromFile, FileOutputStream toFile) throws IOException
    {
        FileChannel fromChannel = fromFile.getChannel();
        FileChannel toChannel = toFile.getChannel();
        try
        {
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
        } finally
        {
            try
            {
                if (fromChannel != null)
                {
                    fromChannel.close();
                }
            } finally
            {
                if (toChannel != null)
                {
                    toChannel.close();
                }
            }
        }
    }

    /**
     * Read the file and turn it into a SQL query String array.
     * @param sqlFile input file.
     * @return a String array, each is a sql query.
     */
    public static String[] parseSqlFile(final String sqlFile) throws IOException
    {
        return parseSqlFile(new BufferedReader(new FileReader(sqlFile)));
    }

    /**
     * Read the stream and turn it into a SQL query String array.
     * @param sqlFileInputStream input stream.
     * @return a String array, each is a sql query.
     */
    public static String[] parseSqlFile(final InputStream sqlFileInputStream) throws IOException
    {
        return parseSqlFile(new BufferedReader(new InputStreamReader(sqlFileInputStream)));
    }

    /**
     * Read the stream and turn it into a SQL query String array.
     *
     * @param sqlFileReader input reader.
     * @return a String array, each is a sql query.
     */
    public static String[] parseSqlFile(final Reader sqlFileReader) throws IOException
    {
        return parseSqlFile(new BufferedReader(sqlFileReader));
    }

    /**
     * Read the stream and turn it into a SQL query String array.
     * @param br buffered reader.
     * @return a String array, each is a sql query.
     */
    public static String[] parseSqlFile(final BufferedReader br)
            throws IOException
    {
        String line;
        StringBuilder sb = new StringBuilder();
        String type = null;

        while((line = br.readLine()) != null)
        {
            line = line.trim();

            if(type != null)
            {
                if(type.equals("/*"))
                {
                    if(line.endsWith("*/"))
                        type = null;
                    continue;
                }else if(type.equals("{"))
                {
                    if(line.endsWith("}"))
                        type = null;

                    continue;
                }
            }else if(line.startsWith("/*"))
            {
                if(!line.endsWith("*/"))
                    type = "/*";
                continue;
            }else if(line.startsWith("{"))
            {
                if(!line.endsWith("}"))
                    type = "{";
                continue;
            }

            // comment
            if(line.startsWith("--")  || line.equals(""))
                continue;

            // Lines are joined with a space, so a statement spread over lines keeps its words apart.
            if(sb.length() > 0)
                sb.append(' ');
            sb.append(line);
        }
        // Closed only after a full read; an exception from readLine leaves the reader open.
        br.close();

        // here is our splitter ! We use ";" as a delimiter for each request
        return sb.toString().split(";");
    }
}
