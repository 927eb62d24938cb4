/*
 * Plain holder for one video's id, title, thumbnail, duration, views and url; duration and views
 * are strings, not numbers.
 */
package app.model.video;

public class VideoInfo {

    public String videoId,title,thumbnail,duration,views,url;

    public VideoInfo(String videoId, String title, String thumbnail, String duration, String views, String url) {
        this.videoId = videoId;
        this.title = title;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.views = views;
        this.url = url;
    }
}
