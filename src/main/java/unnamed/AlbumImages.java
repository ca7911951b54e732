package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the album the picker shows: their paths, and for each whether it is chosen.
 */
public class AlbumImages {

    /**
     * Parallel lists: entry i of isChosen belongs to entry i of photoPaths.
     */
    public List photoPaths = new ArrayList();
    public List isChosen = new ArrayList();
}
