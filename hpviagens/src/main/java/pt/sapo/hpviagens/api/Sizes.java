/*
 * Serializable holder for four Image variants bound by Jackson: thumbnail under its own field
 * name, and three others from the keys ratio_2_1, ratio_1_2 and ratio_7_2. Any other keys are
 * ignored.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Sizes implements Serializable
{
    /**
     * Must stay fixed for copies serialized earlier to read back.
     */
    private static final long serialVersionUID = 949911114184410584L;
    private Image thumbnail;
    @JsonProperty("ratio_2_1")
    private Image ratio21;
    @JsonProperty("ratio_1_2")
    private Image ratio12;
    @JsonProperty("ratio_7_2")
    private Image ratio72;

    public Image getThumbnail()
    {
        return thumbnail;
    }

    public void setThumbnail(Image thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    public Image getRatio21()
    {
        return ratio21;
    }

    public void setRatio21(Image ratio21)
    {
        this.ratio21 = ratio21;
    }

    public Image getRatio12()
    {
        return ratio12;
    }

    public void setRatio12(Image ratio12)
    {
        this.ratio12 = ratio12;
    }

    public Image getRatio72()
    {
        return ratio72;
    }

    public void setRatio72(Image ratio72)
    {
        this.ratio72 = ratio72;
    }

    @Override
    public String toString()
    {
        // Each Image is shown through its own toString, and an absent variant prints as null.
        return "Sizes [thumbnail=" + thumbnail + ", ratio21=" + ratio21 + ", ratio12=" + ratio12 + ", ratio72=" + ratio72 + "]";
    }

}
