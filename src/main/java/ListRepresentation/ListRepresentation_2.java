/*
 * A Swing list that shows a sequential choice and exposes its state through a name-keyed protocol
 * driven by an independent interaction object. setIndependentInteraction registers the inner
 * ContextInfosList, so new context information leads to adapt and new properties are dispatched by
 * processNewProperty. A requested size inside the min/max bounds resizes the list in place.
 * Otherwise the list records whether it should grow or shrink, detaches itself from its parent and
 * hands its size, location, selection, data and listeners to CUI_list. setIndependentInteraction
 * must run before any notification, because the handlers use independentObjectInter.
 */
package ListRepresentation;

import CUI_Sequential.CUI_Sequential_2;

import ContextListener.ContextListener_2;

import ContextorSimulator.ContextorSimulator_2;

import IndependentInteraction.IndependentInteraction_2;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.event.ListSelectionListener;

// cette façade sera utilisee comme l'objet de base pour toutes les foncionnalites liees a la representation 

public class ListRepresentation_2 extends JList {
  /**
   * Receives the state of this list when externalAdaptation hands over to another representation.
   */
  CUI_Sequential_2 CUI_list;
  /**
   * Private copy of the last data given to setListData; this copy is what externalAdaptation hands
   * on.
   */
  Vector comData = new Vector();
  Vector contextInfos = new Vector();
  Vector ergonomicProperties = new Vector();
  /**
   * Holds a clone of each listener property request, in the form name and then parameter Vector,
   * so listeners can be removed here and re-attached elsewhere.
   */
  Vector addedListeners = new Vector();
  ContextorSimulator_2 currentContextInfo;

  /**
   * Identifies this representation to CUI_list.makeAdaptation.
   */
  String myName = "choiceRepresentation";
  boolean adaptable = true;
  boolean transition = false;
  boolean internalAdapt = false; // active the internal adaptation, else external adaptation are done

  /**
   * Holds "stable", "increase" or "decrease", as set by setFacetSize.
   */
  String sizeAdaptation = "stable";
  
  String concept = "sequential and \n huge data space";
  String task = "display and select";
  IndependentInteraction_2 independentObjectInter; // independent objects to address real objects

  String currentElemValue = "";
  /**
   * Bounds, in pixels, that setFacetSize accepts for this representation; UpperSize requests can
   * change the maximums.
   */
  int minWidth = 200;
  int minHeight = 100;
  int maxWidth = 1000; 
  int maxHeight = 1000; 
  int currentWidth =0;
  int currentHeight = 0;
  int currentElem = -10; // because -1 correspond to no selected item such that no item selected before can be identified with this choice
  
  // this listener will look at the data, directly in the object, to make changes
  // if one property is added to the Object
  ContextInfosList currentContextInfosListener = new ContextInfosList();
  /**
   * Forwards the two notifications of the interaction object to the outer list.
   */
  public class ContextInfosList implements ContextListener_2 {
    public void newContextInfos() {
      processNewContextInfos();
    }
    public void newProperties() {
      processUpdatedProperty();
    }

  }



  /**
   * The click handler keeps currentElem and currentElemValue in step with the user's choice; the
   * other handlers do nothing.
   */
  public ListRepresentation_2() {
    super();
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
      }
      public void mouseReleased(MouseEvent e) {
      }
      public void mouseClicked(MouseEvent e) {
       oneItemWasSelected(e.getX(), e.getY());
      }
      public void mouseEntered(MouseEvent e) {
      }
    });

    addMouseMotionListener(new MouseMotionAdapter() {
      public void mouseDragged(MouseEvent e) {
      }
      public void mouseMoved(MouseEvent e) {
      }
    });
    setErgonomicProperties();
  }
  
  
    /**
     * Ignores the coordinates and reads the selection itself: with nothing selected this gives -1
     * and null, and the String cast expects string list data.
     */
    public void oneItemWasSelected(int posX, int posY) {
    currentElem = getSelectedIndex();
    currentElemValue = (String)getSelectedValue();
  }



// ------------------------- listeners ---------------------------------------------
  public void setIndependentInteraction(IndependentInteraction_2 theIndependentInteraction) {
    independentObjectInter = theIndependentInteraction;
    independentObjectInter.addContextListener(currentContextInfosListener);
    // A CUI given earlier through setCui is kept; one is created only if none exists.
    if (CUI_list ==null) {
      CUI_list = new CUI_Sequential_2();
      
    }
    CUI_list.setIndependentInteraction(independentObjectInter);
  }
  

  public void processNewContextInfos() {
    setContextInfos(independentObjectInter.getContextInfos());
  } 
  
  /**
   * Returns a single-entry Vector; it is also served as the "getCometInfos" property.
   */
  public Vector getCometInfos() {
    Vector cometInfos = new Vector();
    cometInfos.add("ListRepresentationComet");
    return cometInfos;
  }
  
  public IndependentInteraction_2 getIndependentInteraction() {
    return independentObjectInter;
  }
  
  public void  setCurrentContextInfos(Vector theContextInfos) {
    contextInfos = theContextInfos;
  }

  public void processUpdatedProperty() {
    // Reads the property that was added most recently, so each notification handles one property.
    Vector propertyInfos = independentObjectInter.getLastAddedProperty();
    processNewProperty(propertyInfos);
  }
 
  /**
   * Each known name yields a Vector of typed arrays, for example "getSize" gives one int[]{width,
   * height}. "getSelectedElement" gives an int[2] with the index in slot 0, followed by the value
   * string. An unknown name gives an empty Vector.
   */
  public Vector getPropertyInfos(String propertyName) {
	  int [] proValId = new int [ 2]; 
	  Vector propertyValues = new Vector();
	  if (propertyName.equals("getSize")) {
		  int [] propValues = new int[ 2];
                  propValues[ 0] = getSize().width;
                  propValues[ 1] = getSize().height;
	  	  propertyValues.add(propValues);
	 }
	 else
	 if (propertyName.equals("getLocation"))  {
                 
		  int [] propValues = new int[2];
                  propValues[ 0] = getLocation().x;
                  propValues[ 1] = getLocation().y;
	  	  propertyValues.add(propValues);
          }
	 else
	 if (propertyName.equals("isVisible")) {
		  boolean [] propValues = new boolean[ 1];
		  propValues[0] = isVisible();
	  	  propertyValues.add(propValues);
	 }
	 else
	 if (propertyName.equals("getSelectedElement")) {
		  proValId[0] = currentElem;
	  	  propertyValues.add(proValId);
	  	  propertyValues.add(currentElemValue);
	 } else
	 if (propertyName.equals("getCometInfos"))
			propertyValues.add(getCometInfos());
	  return propertyValues;
  }

  /**
   * propertyInfos holds the name at index 0 and a parameter Vector at index 1, whose first element
   * carries the value. For example, "setSize" with int[]{300,200} calls setFacetSize(300,200).
   * Unknown names are ignored.
   */
  public void processNewProperty(Vector propertyInfos) {
    String propertyName = (String)propertyInfos.elementAt(0);
    Vector propertyParam = (Vector)propertyInfos.elementAt(1);
    if (propertyName.equals("setSize")) {
      setFacetSize(((int [])propertyParam.elementAt(0))[0], ((int [])propertyParam.elementAt(0))[1]);
    } else 
    if (propertyName.equals("UpperSize")) {
      setSizeUpperValues(((int [])propertyParam.elementAt(0))[0], ((int [])propertyParam.elementAt(0))[1]);
    } else 
    if (propertyName.equals("setLocation")) {
      setLocation(((int [])propertyParam.elementAt(0))[0], ((int [])propertyParam.elementAt(0))[1]);
    } else 
    if (propertyName.equals("setVisible")) {
      setVisible(((boolean [])propertyParam.elementAt(0))[0]);
    } else 
    if (propertyName.equals("add")) {
      ((Container)propertyParam.elementAt(0)).add(this); // add the current component to the given Container
    } else 
    if (propertyName.equals("addMouseListener")) {
      this.addMouseListener((MouseAdapter)propertyParam.elementAt(0));
      // The whole request is kept as a clone so that adding to addedListeners does not share the
      // caller's Vector.
      addedListeners.add(propertyInfos.clone());
    } else 
    if (propertyName.equals("addListSelectionListener")) {
      this.addListSelectionListener((ListSelectionListener)propertyParam.elementAt(0));
      addedListeners.add(propertyInfos.clone());
    } else 
    if (propertyName.equals("setCurrentElem")) {
      setSelectedIndex(((int [])propertyParam.elementAt(0))[0]);
    }
    else 
    if (propertyName.equals("setData")) {
      setListData((Vector)propertyParam.elementAt(0));
    } else 
    
    {
    }
  }
  
	/**
	 * Returns a new array on each call, so callers can change it freely.
	 */
	public int[] getMinSize() {
		int minSize [] = new int[ 2];
		minSize [0] =  minWidth;    
		minSize [1] =  minHeight;
		return minSize;
	}

  /**
   * Appends one entry, "observability" with float[]{0.6f}; the constructor calls it once, and
   * every further call adds another entry.
   */
  public void setErgonomicProperties() {
    Vector oneErgoProperty = new Vector();
    float []proValue = new float[1];
    oneErgoProperty.add("observability");
    proValue[0] = 0.6f;
    oneErgoProperty.add(proValue);
    ergonomicProperties.add(oneErgoProperty);
  }
  
  
  public Vector getErgonomicProperties() {
    return ergonomicProperties;
  }
  public void  setFacetSize(int newFacetWidth, int newFacetHeight ) {
    // if the new size is a size compatible with this representation it is applied,
    // if it isn't it refers to the upperSize or the lowerSize
    currentWidth = newFacetWidth;
    // The requested size is stored even when it is rejected, so externalAdaptation passes the
    // requested size on rather than the current one.
    currentHeight = newFacetHeight;
    // With bounds 200x100 to 1000x1000: a request of (300,200) is applied; (1200,200) gives
    // "increase"; (150,500) gives "decrease".
    if ((newFacetWidth >= minWidth) &&  // check if the size is  compatible with the current representation
        (newFacetWidth <= maxWidth) && 
        (newFacetHeight >= minHeight) &&
        (newFacetHeight <= maxHeight) ) {
	setSize(newFacetWidth, newFacetHeight); // then adapt this current representation 
	// Marks later context changes for internalAdaptation rather than a handover.
	internalAdapt = true;
	sizeAdaptation = "stable";
    } else { // size not adapted to the current representation, 
      // we  are going to  look for a more adapted representation
	if ((newFacetWidth >= minWidth) && (newFacetHeight >= minHeight))
	   sizeAdaptation = "increase"; // indicate that size is too large
        else
	  sizeAdaptation = "decrease"; // indicate that the size is too small
    	// This line and the handover run for every rejected size, both the growing and the
    	// shrinking case.
    	internalAdapt = false;
	externalAdaptation(contextInfos); 	// send to others representations    
  }
 }
  
  public void setSizeUpperValues(int newMaxFacetWidth, int newMaxFacetHeight ) {
    maxWidth = newMaxFacetWidth;
    maxHeight = newMaxFacetHeight;
  }
  
  public void  setContextInfos(Vector theContextInfos) {
    // Each new context triggers adaptation straight away.
    contextInfos = theContextInfos;
    adapt();
  }

  public void adapt() {
    // internalAdapt starts false, so before any accepted setFacetSize a context change hands the
    // list over.
    if (internalAdapt)
      internalAdaptation();
    else externalAdaptation(contextInfos);
  }

  public Vector getContextInfos() {
    return contextInfos;
  }

  public void setContexter(ContextorSimulator_2 theContextInfo) {
    currentContextInfo = theContextInfo;
  }

  public ContextorSimulator_2 getContexter() {
    return currentContextInfo;
  }
  

  public void setAdaptable(boolean adaptableWidget) {
    adaptable = adaptableWidget;
  }

  public boolean isAdaptable() {
    return adaptable;
  }

  public void setTransition(boolean activateTransition) {
    transition = activateTransition;
  }

  public boolean isTransition() {
    return transition;
  }

  public void setConcept(String theConcept) {
    concept = theConcept;
  }

  public String getConcept() {
    return concept;
  }

  public void setTask(String theTask) {
    task = theTask;
  }

  public String getTask() {
    return task;
  }
  
  public void setCui(CUI_Sequential_2 newCUI) {
    CUI_list = newCUI;
    // If no interaction object is set yet, setIndependentInteraction passes it to the CUI later.
    if ((CUI_list != null) && (independentObjectInter != null))
      CUI_list.setIndependentInteraction(independentObjectInter); // indicate to the CUI_Sequential the object 
      					    // that will address the real object using the independent object
  }
  
  /**
   * Does nothing, so an accepted size followed by a context change leaves the list as it is.
   */
  public void internalAdaptation() {
  }

  
  public void setListData(Vector listData) {
    comData = (Vector)listData.clone(); // clone is important to avoid to have both same vectors
    // The caller's Vector, not the clone, goes to JList.
    super.setListData(listData);
  }

   public void setSelectedIndex(int elemID) {
    // Keeps currentElem in step when the selection is set by code rather than by a click.
    currentElem = elemID;
    super.setSelectedIndex(elemID);
  }
  
  /**
   * Detaches only list selection listeners; mouse listeners added through properties stay
   * attached.
   */
  public void removeListeners() {
    int nbListeners = addedListeners.size();
     for (int i=0; i<nbListeners; i++) {
      Vector currentListenerInfo = (Vector)addedListeners.elementAt(i);
      String currentListenerName = (String)currentListenerInfo.elementAt(0);
      Vector currentListener = (Vector)currentListenerInfo.elementAt(1);
        if (currentListenerName.equals("addListSelectionListener")) {
          this.removeListSelectionListener((ListSelectionListener)currentListener.elementAt(0));
        } 
    }
  }
  
  /**
   * Runs only when adaptable. It requires the list to be inside a container, since it removes
   * itself from its parent first.
   */
  public void externalAdaptation(Vector theNewContextInfos) {
    int [] characteristic = new int[ 2];
    int [] currentElement = new int[ 1];
    Vector myCharacteristics = new Vector();
    
    if (adaptable) {
      Container myParent = getParent();
      (getParent()).remove(this);
      characteristic[0] = currentWidth;
      characteristic[1] = currentHeight;
      // The order of the characteristics is width/height, sizeAdaptation, location, and selected
      // index.
      myCharacteristics.add(characteristic);
      myCharacteristics.add(sizeAdaptation);
      // A fresh array is used so that the size entry already added is not overwritten by the
      // location.
      characteristic = new int[ 2];
      characteristic [0] = getLocation().x;
      characteristic [1] = getLocation().y;
      myCharacteristics.add(characteristic);
      currentElement[0] = currentElem;
      myCharacteristics.add(currentElement);
      // remove listeners
      independentObjectInter.removeContextListener(currentContextInfosListener);
      removeListeners();
      // addedListeners is passed in full so the next representation can attach the same listeners
      // again.
      CUI_list.makeAdaptation(myName, myParent, comData, myCharacteristics, theNewContextInfos, addedListeners, independentObjectInter);
    }
  }

  /**
   * Transition hooks with no behaviour; the transition flag does not call them.
   */
  public void enteringTransition() {
  }
  
  public void leavingTransition() {
  }
}
