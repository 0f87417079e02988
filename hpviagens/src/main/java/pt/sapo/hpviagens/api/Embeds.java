/*
 * Collects embedded items from a JSON object whose keys are fixed names: primetag and video with
 * suffixes -2 to -5, and caption with -2 to -30. Each such key's setter passes its value, under
 * the same key text, to setAttrib, which stores it in the lstEmbed map. These setters write no
 * other field. Keys outside these names are dropped by ignoreUnknown, and a lstEmbed key, if
 * present, binds through setLstEmbed.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Embeds implements Serializable {
	private static final long serialVersionUID = -9210898948840308221L;
	/**
	 * Keyed by the exact JSON key, for example "caption-2", not by field name. Being a HashMap, it
	 * keeps no key order, so iterating it does not follow the order of the JSON.
	 */
	private HashMap<String, Embed> lstEmbed;
	private Embed primetag;
	private Embed primetag2;
	private Embed primetag3;
	private Embed primetag4;
	private Embed primetag5;
	private Embed video;
	private Embed video2;
	private Embed video3;
	private Embed video4;
	private Embed video5;
	private Embed caption;
	private Embed caption2;
	private Embed caption3;
	private Embed caption4;
	private Embed caption5;
	private Embed caption6;
	private Embed caption7;
	private Embed caption8;
	private Embed caption9;
	private Embed caption10;
	private Embed caption11;
	private Embed caption12;
	private Embed caption13;
	private Embed caption14;
	private Embed caption15;
	private Embed caption16;
	private Embed caption17;
	private Embed caption18;
	private Embed caption19;
	private Embed caption20;
	private Embed caption21;
	private Embed caption22;
	private Embed caption23;
	private Embed caption24;
	private Embed caption25;
	private Embed caption26;
	private Embed caption27;
	private Embed caption28;
	private Embed caption29;
	private Embed caption30;

	/**
	 * Like every setter below, it routes through setAttrib, so a null value still creates the map
	 * and stores the key with a null entry. For {"primetag": null}, lstEmbed becomes
	 * {primetag=null}, with size 1.
	 */
	@JsonProperty("primetag")
	public void setPrimetag(Embed primetag) {
		setAttrib(primetag, "primetag");
	}

	@JsonProperty("primetag-2")
	public void setPrimetag2(Embed primetag) {
		setAttrib(primetag, "primetag-2");
	}

	@JsonProperty("primetag-3")
	public void setPrimetag3(Embed primetag) {
		setAttrib(primetag, "primetag-3");
	}

	@JsonProperty("primetag-4")
	public void setPrimetag4(Embed primetag) {
		setAttrib(primetag, "primetag-4");
	}

	/**
	 * primetag-5 is the highest primetag suffix with a setter; a primetag-6 key matches no
	 * property and is skipped without error.
	 */
	@JsonProperty("primetag-5")
	public void setPrimetag5(Embed primetag) {
		setAttrib(primetag, "primetag-5");
	}

	/**
	 * A repeated video key in one JSON object calls this setter again, and the later value
	 * replaces the earlier one in the map instead of adding a second entry.
	 */
	@JsonProperty("video")
	public void setVideo(Embed video) {
		setAttrib(video, "video");
	}

	/**
	 * Uses the same hyphenated key form as primetag-2, so the entry is stored under "video-2".
	 */
	@JsonProperty("video-2")
	public void setVideo2(Embed video) {
		setAttrib(video, "video-2");
	}

	@JsonProperty("video-3")
	public void setVideo3(Embed video) {
		setAttrib(video, "video-3");
	}

	@JsonProperty("video-4")
	public void setVideo4(Embed video) {
		setAttrib(video, "video-4");
	}

	/**
	 * video-5 is the last video setter; keys such as video-6 are skipped under ignoreUnknown.
	 */
	@JsonProperty("video-5")
	public void setVideo5(Embed video) {
		setAttrib(video, "video-5");
	}

	/**
	 * The unsuffixed caption key is the first of thirty caption slots. Its entry is keyed
	 * "caption", not "caption-1", so a caption-1 key matches nothing.
	 */
	@JsonProperty("caption")
	public void setCaption(Embed caption) {
		setAttrib(caption, "caption");
	}

	@JsonProperty("caption-2")
	public void setCaption2(Embed caption) {
		setAttrib(caption, "caption-2");
	}

	@JsonProperty("caption-3")
	public void setCaption3(Embed caption) {
		setAttrib(caption, "caption-3");
	}

	@JsonProperty("caption-4")
	public void setCaption4(Embed caption) {
		setAttrib(caption, "caption-4");
	}

	@JsonProperty("caption-5")
	public void setCaption5(Embed caption) {
		setAttrib(caption, "caption-5");
	}

	@JsonProperty("caption-6")
	public void setCaption6(Embed caption) {
		setAttrib(caption, "caption-6");
	}

	@JsonProperty("caption-7")
	public void setCaption7(Embed caption) {
		setAttrib(caption, "caption-7");
	}

	@JsonProperty("caption-8")
	public void setCaption8(Embed caption) {
		setAttrib(caption, "caption-8");
	}

	@JsonProperty("caption-9")
	public void setCaption9(Embed caption) {
		setAttrib(caption, "caption-9");
	}

	/**
	 * From here the suffix has two digits. The key must match exactly, so caption-10 is stored and
	 * a zero-padded caption-010 is skipped.
	 */
	@JsonProperty("caption-10")
	public void setCaption10(Embed caption) {
		setAttrib(caption, "caption-10");
	}

	@JsonProperty("caption-11")
	public void setCaption11(Embed caption) {
		setAttrib(caption, "caption-11");
	}

	@JsonProperty("caption-12")
	public void setCaption12(Embed caption) {
		setAttrib(caption, "caption-12");
	}

	@JsonProperty("caption-13")
	public void setCaption13(Embed caption) {
		setAttrib(caption, "caption-13");
	}

	@JsonProperty("caption-14")
	public void setCaption14(Embed caption) {
		setAttrib(caption, "caption-14");
	}

	@JsonProperty("caption-15")
	public void setCaption15(Embed caption) {
		setAttrib(caption, "caption-15");
	}

	@JsonProperty("caption-16")
	public void setCaption16(Embed caption) {
		setAttrib(caption, "caption-16");
	}

	@JsonProperty("caption-17")
	public void setCaption17(Embed caption) {
		setAttrib(caption, "caption-17");
	}

	@JsonProperty("caption-18")
	public void setCaption18(Embed caption) {
		setAttrib(caption, "caption-18");
	}

	@JsonProperty("caption-19")
	public void setCaption19(Embed caption) {
		setAttrib(caption, "caption-19");
	}

	@JsonProperty("caption-20")
	public void setCaption20(Embed caption) {
		setAttrib(caption, "caption-20");
	}

	@JsonProperty("caption-21")
	public void setCaption21(Embed caption) {
		setAttrib(caption, "caption-21");
	}

	@JsonProperty("caption-22")
	public void setCaption22(Embed caption) {
		setAttrib(caption, "caption-22");
	}

	@JsonProperty("caption-23")
	public void setCaption23(Embed caption) {
		setAttrib(caption, "caption-23");
	}

	@JsonProperty("caption-24")
	public void setCaption24(Embed caption) {
		setAttrib(caption, "caption-24");
	}

	@JsonProperty("caption-25")
	public void setCaption25(Embed caption) {
		setAttrib(caption, "caption-25");
	}

	@JsonProperty("caption-26")
	public void setCaption26(Embed caption) {
		setAttrib(caption, "caption-26");
	}

	@JsonProperty("caption-27")
	public void setCaption27(Embed caption) {
		setAttrib(caption, "caption-27");
	}

	@JsonProperty("caption-28")
	public void setCaption28(Embed caption) {
		setAttrib(caption, "caption-28");
	}

	@JsonProperty("caption-29")
	public void setCaption29(Embed caption) {
		setAttrib(caption, "caption-29");
	}

	/**
	 * caption-30 is the last caption setter, and caption-31 and above are skipped under
	 * ignoreUnknown. With 5 primetag, 5 video and 30 caption keys, these setters can fill at most
	 * 40 distinct entries.
	 */
	@JsonProperty("caption-30")
	public void setCaption30(Embed caption) {
		setAttrib(caption, "caption-30");
	}

	public Embed getPrimetag() {
		return primetag;
	}

	public Embed getPrimetag2() {
		return primetag2;
	}

	public Embed getPrimetag3() {
		return primetag3;
	}

	public Embed getPrimetag4() {
		return primetag4;
	}

	public Embed getPrimetag5() {
		return primetag5;
	}

	public Embed getVideo() {
		return video;
	}

	public Embed getVideo2() {
		return video2;
	}

	public Embed getVideo3() {
		return video3;
	}

	public Embed getVideo4() {
		return video4;
	}

	public Embed getVideo5() {
		return video5;
	}

	public Embed getCaption() {
		return caption;
	}

	public Embed getCaption2() {
		return caption2;
	}

	public Embed getCaption3() {
		return caption3;
	}

	public Embed getCaption4() {
		return caption4;
	}

	public Embed getCaption5() {
		return caption5;
	}

	public Embed getCaption6() {
		return caption6;
	}

	public Embed getCaption7() {
		return caption7;
	}

	public Embed getCaption8() {
		return caption8;
	}

	public Embed getCaption9() {
		return caption9;
	}

	public Embed getCaption10() {
		return caption10;
	}

	public Embed getCaption11() {
		return caption11;
	}

	public Embed getCaption12() {
		return caption12;
	}

	public Embed getCaption13() {
		return caption13;
	}

	public Embed getCaption14() {
		return caption14;
	}

	public Embed getCaption15() {
		return caption15;
	}

	public Embed getCaption16() {
		return caption16;
	}

	public Embed getCaption17() {
		return caption17;
	}

	public Embed getCaption18() {
		return caption18;
	}

	public Embed getCaption19() {
		return caption19;
	}

	public Embed getCaption20() {
		return caption20;
	}

	public Embed getCaption21() {
		return caption21;
	}

	public Embed getCaption22() {
		return caption22;
	}

	public Embed getCaption23() {
		return caption23;
	}

	public Embed getCaption24() {
		return caption24;
	}

	public Embed getCaption25() {
		return caption25;
	}

	public Embed getCaption26() {
		return caption26;
	}

	public Embed getCaption27() {
		return caption27;
	}

	public Embed getCaption28() {
		return caption28;
	}

	public Embed getCaption29() {
		return caption29;
	}

	public Embed getCaption30() {
		return caption30;
	}

	/**
	 * Returns the live map, or null when no embed key was read. Changes made by the caller show up
	 * in this object.
	 */
	public HashMap<String, Embed> getLstEmbed() {
		return lstEmbed;
	}

	/**
	 * Replaces the map outright and discards entries stored so far. Setter calls that follow add
	 * to the given map, or to a new one if null was passed.
	 */
	public void setLstEmbed(HashMap<String, Embed> lstEmbed) {
		this.lstEmbed = lstEmbed;
	}

	/**
	 * Creates the map on first use and puts without checks. A null attr is stored as a null value,
	 * and a name already present has its value replaced, so the entry count equals distinct names,
	 * not calls.
	 */
	public void setAttrib(Embed attr, String name) {
		if (lstEmbed == null)
			lstEmbed = new HashMap<String, Embed>();
		lstEmbed.put(name, attr);
	}

	/**
	 * lstEmbed is printed first, with its entries in HashMap order.
	 */
	@Override
	public String toString() {
		return "Embeds [lstEmbed=" + lstEmbed + ", primetag=" + primetag
				+ ", primetag2=" + primetag2 + ", primetag3=" + primetag3
				+ ", primetag4=" + primetag4 + ", primetag5=" + primetag5
				+ ", video=" + video + ", video2=" + video2 + ", video3="
				+ video3 + ", video4=" + video4 + ", video5=" + video5
				+ ", caption=" + caption + ", caption2=" + caption2
				+ ", caption3=" + caption3 + ", caption4=" + caption4
				+ ", caption5=" + caption5 + ", caption6=" + caption6
				+ ", caption7=" + caption7 + ", caption8=" + caption8
				+ ", caption9=" + caption9 + ", caption10=" + caption10
				+ ", caption11=" + caption11 + ", caption12=" + caption12
				+ ", caption13=" + caption13 + ", caption14=" + caption14
				+ ", caption15=" + caption15 + ", caption16=" + caption16
				+ ", caption17=" + caption17 + ", caption18=" + caption18
				+ ", caption19=" + caption19 + ", caption20=" + caption20
				+ ", caption21=" + caption21 + ", caption22=" + caption22
				+ ", caption23=" + caption23 + ", caption24=" + caption24
				+ ", caption25=" + caption25 + ", caption26=" + caption26
				+ ", caption27=" + caption27 + ", caption28=" + caption28
				+ ", caption29=" + caption29 + ", caption30=" + caption30 + "]";
	}

}
