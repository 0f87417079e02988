/*
 * Holds one JSON object bound by Jackson, with unknown keys skipped. Most keys map to plain
 * properties, and the snake_case ones are renamed through @JsonProperty. The four slot setters,
 * first to fourth, keep their value. They also tag it with the slot name and append it to lstRet,
 * so lstRet lists the non-null slots in the order their setters ran. There is no constructor
 * logic, so a new instance has null references and numItems at 0.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Atributes implements Serializable {
	private static final long serialVersionUID = -2552078452872360811L;
	private String title;
	
	@JsonProperty("highlights_group")
	private String highlightsGroup;
	
	/**
	 * An int, so a missing num_items key leaves 0 and the value cannot tell an absent count from a
	 * real zero.
	 */
	@JsonProperty("num_items")
	private int numItems;
	
	@JsonProperty("post_type")
	private String postType;
	
	private String link;
	private String text;
	private String partner;
	private String blogger;
	private Image image;
	
	@JsonProperty("link_title")
	private String linkTitle;
	
	@JsonProperty("link_to")
	private String linkTo;
	
	@JsonProperty("link_text")
	private String linkText;
	
	private String category;
	
	@JsonProperty("postcard_user")
	private String postcardUser;
	
	@JsonProperty("postcard_user_img")
	private Image postcardUserImg;
	
	private String gender;
	private List<CanaisAPI> highlights;
	
	/**
	 * Each slot keeps only the last value its setter received, while lstRet keeps every non-null
	 * value passed. After first is set twice, the slot holds the second object but lstRet holds
	 * both.
	 */
	private Attribute first;
	private Attribute second;
	private Attribute third;
	private Attribute fourth;
	/**
	 * Stays null until a non-null slot arrives or setLstRet is called, so readers must handle null
	 * and not just an empty list.
	 */
	private ArrayList<Attribute> lstRet;
	
	/**
	 * Order matters only for lstRet: when the setters run third then first, lstRet is [third,
	 * first], because each setter appends as it runs.
	 */
	@JsonProperty("first")
	public void setFirst(Attribute first) {
		this.first = first;
		setAttrib(first, "first");
	}
	
	@JsonProperty("second")
	public void setSecond(Attribute second) {
		this.second = second;
		setAttrib(second, "second");
	}
	
	@JsonProperty("third")
	public void setThird(Attribute third) {
		this.third = third;
		setAttrib(third, "third");
	}
	
	@JsonProperty("fourth")
	public void setFourth(Attribute fourth) {
		this.fourth = fourth;
		setAttrib(fourth, "fourth");
	}
	
	/**
	 * A null attr, such as a slot given as null in the JSON, is not listed. The name is written onto
	 * the passed object, so any other holder of it sees the change. Every call appends, so setting
	 * the same slot twice leaves two entries, for example two named "first".
	 */
	public void setAttrib(Attribute attr, String name) {
		if(attr==null)
			return;
		if(lstRet==null)
			lstRet = new ArrayList<Attribute>();
		attr.set_name(name);
		lstRet.add(attr);
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHighlightsGroup() {
		return highlightsGroup;
	}

	public void setHighlightsGroup(String highlightsGroup) {
		this.highlightsGroup = highlightsGroup;
	}

	public int getNumItems() {
		return numItems;
	}

	public void setNumItems(int numItems) {
		this.numItems = numItems;
	}

	public String getPostType() {
		return postType;
	}

	public void setPostType(String postType) {
		this.postType = postType;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getBlogger() {
		return blogger;
	}

	public void setBlogger(String blogger) {
		this.blogger = blogger;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public String getLinkTitle() {
		return linkTitle;
	}

	public void setLinkTitle(String linkTitle) {
		this.linkTitle = linkTitle;
	}

	public String getLinkTo() {
		return linkTo;
	}

	public void setLinkTo(String linkTo) {
		this.linkTo = linkTo;
	}

	public String getLinkText() {
		return linkText;
	}

	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPostcardUser() {
		return postcardUser;
	}

	public Image getPostcardUserImg() {
		return postcardUserImg;
	}

	public String getGender() {
		return gender;
	}

	public void setPostcardUser(String postcardUser) {
		this.postcardUser = postcardUser;
	}

	public void setPostcardUserImg(Image postcardUserImg) {
		this.postcardUserImg = postcardUserImg;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public List<CanaisAPI> getHighlights() {
		return highlights;
	}

	public void setHighlights(List<CanaisAPI> highlights) {
		this.highlights = highlights;
	}


	/**
	 * Returns the live list, not a copy, so callers that add or remove entries change this
	 * object's list.
	 */
	public ArrayList<Attribute> getLstRet() {
		return lstRet;
	}

	/**
	 * Replaces the list outright and drops entries already appended by slot setters. Slot setters
	 * called afterwards append to the new list, or to a fresh one if null was passed.
	 */
	public void setLstRet(ArrayList<Attribute> lstRet) {
		this.lstRet = lstRet;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Attribute getFirst() {
		return first;
	}

	public Attribute getSecond() {
		return second;
	}

	public Attribute getThird() {
		return third;
	}

	public Attribute getFourth() {
		return fourth;
	}

	/**
	 * A slot that holds a value appears twice in the output: once under its own field and once
	 * inside lstRet.
	 */
	@Override
	public String toString() {
		return "Atributes [title=" + title + ", highlightsGroup="
				+ highlightsGroup + ", numItems=" + numItems + ", postType="
				+ postType + ", link=" + link + ", text=" + text + ", partner="
				+ partner + ", blogger=" + blogger + ", image=" + image
				+ ", linkTitle=" + linkTitle + ", linkTo=" + linkTo
				+ ", linkText=" + linkText + ", category=" + category
				+ ", postcardUser=" + postcardUser + ", postcardUserImg="
				+ postcardUserImg + ", gender=" + gender + ", highlights="
				+ highlights + ", first=" + first + ", second=" + second
				+ ", third=" + third + ", fourth=" + fourth + ", lstRet="
				+ lstRet + "]";
	}

	
}
