/*
 * One news list entry, built by the news response callback from a JSON item's title, description,
 * image, pubdate and guid fields.
 */
package app.model;

public class NewsItem {

    public String title, description, image, pubDate, guid;

    public NewsItem(String title,String description, String image, String pubDate, String guid) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.pubDate = pubDate;
        this.guid = guid;
    }
}
