package unnamed;

/** A handler's record of one source (or of its slot): loads, statistics and last answer. */
public class AdSourceHandler {

    private int loadCount;
    private AdResponse statisticsBean;
    private AdResponse response;
    /**
     * All fields start at 0, null or false until the handler sets them.
     */
    private boolean filled;

    public int getLoadCount() {
        return loadCount;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public AdResponse getStatisticsBean() {
        return statisticsBean;
    }

    public void setStatisticsBean(AdResponse statisticsBean) {
        this.statisticsBean = statisticsBean;
    }

    public AdResponse getResponse() {
        return response;
    }

    public void setResponse(AdResponse response) {
        this.response = response;
    }

    public boolean hasFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }
}
