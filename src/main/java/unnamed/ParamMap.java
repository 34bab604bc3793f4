package unnamed;

import java.util.HashMap;

public final class ParamMap {

    public HashMap<String, String> stringMap = new HashMap<>();

}
