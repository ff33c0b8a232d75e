/*
 * Groups a list of episodes with an int mtype and one SectionBean.SectionItem in zData.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class EpisodeSection implements Serializable {
    public int mtype;
    public List<EpisodeBean> epsList;
    public SectionBean.SectionItem zData;
}
