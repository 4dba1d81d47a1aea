package unnamed;

/**
 * Names a file to move: its current path and the name it takes at the destination.
 */
public class FileMoveRequest {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
