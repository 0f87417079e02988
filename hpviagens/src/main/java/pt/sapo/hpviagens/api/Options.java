/*
 * Serializable holder for two display strings bound by Jackson from the JSON keys css_class and
 * link_style; any other keys in the input are ignored.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Options implements Serializable
{
    /**
     * Must stay fixed for copies serialized earlier to read back.
     */
    private static final long serialVersionUID = 4275195010074048699L;
    @JsonProperty("css_class")
    private String cssClass;
    @JsonProperty("link_style")
    private String linkStyle;

    public String getCssClass()
    {
        return cssClass;
    }

    public void setCssClass(String cssClass)
    {
        this.cssClass = cssClass;
    }

    public String getLinkStyle()
    {
        return linkStyle;
    }

    public void setLinkStyle(String linkStyle)
    {
        this.linkStyle = linkStyle;
    }

    @Override
    public String toString()
    {
        // Missing values print as null.
        return "Options [cssClass=" + cssClass + ", linkStyle=" + linkStyle + "]";
    }

}
