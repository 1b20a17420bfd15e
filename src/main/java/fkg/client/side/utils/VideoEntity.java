/*
 * Plain holder for a video's id, title, size, file path and duration, with public fields and no
 * behaviour.
 */
package fkg.client.side.utils;

public class VideoEntity {

    public int ID;
    public String title;
    public int size;
    public String filePath;
    public int duration;
}
