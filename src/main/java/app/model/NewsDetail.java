/*
 * Plain data holder for one news detail with id, name, description, image, url and date, all
 * public mutable strings.
 */
package app.model;

public class NewsDetail {

    public String id,name,description,image,url,date;

    public NewsDetail(String id, String name, String description, String image, String url, String date) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
        this.url = url;
        this.date = date;
    }
}
