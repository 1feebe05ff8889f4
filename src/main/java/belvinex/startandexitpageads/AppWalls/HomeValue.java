package belvinex.startandexitpageads.AppWalls;

/**
 * One app of the wall: its title, the URL of its icon and the link that a tap opens.
 */
public class HomeValue {
    private String nameTitle;
    private String image;
    private String urls;

    public HomeValue(String nameTitle, String image, String urls) {
        this.nameTitle = nameTitle;
        this.image = image;
        this.urls = urls;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public String getImage() {
        return image;
    }

    public String getUrls() {
        return urls;
    }
}
