package com.zenlerix.model.dr1_0_0;

import com.amx.duet.core.master.netlinx.Event;
import com.amx.duet.da.NetLinxDevice;
import com.amx.duet.devicesdk.Utility;

import java.util.Properties;

import org.osgi.framework.BundleContext;

/**
 * Handles "SAVE" and "RECALL" commands from the UI by storing and reading registry values.
 */
public class MakeModel extends Utility
{

	Reg rgstry = new Reg();
	
/*****************************************************************************
 *	MakeModel explanation:
 *
 *	No createCommDevice() function in this class.
 *
 **********************************/
	public MakeModel()
	{
		super();
	}
	
/*****************************************************************************
 *	MakeModel explanation:
 *
 *	No createCommDevice() function in this class.
 *
 *	@param ctxt : Bundle Context of current module
 *	@param dev : NetLinxDevice assigned to this module by Duet
 *	@param props : Properties used by module
 **********************************/
	public MakeModel(BundleContext ctxt, NetLinxDevice dev, Properties props)
	{
		super(ctxt, dev, props);
	}

	@Override
	protected void doAddNetLinxDeviceListeners() {
		
	}

	@Override
	protected boolean doNetLinxDeviceInitialization() {
		// The status methods below always report false.
		return false;
	}

	@Override
	public boolean isDeviceOnLine() {
		return false;
	}

	@Override
	public boolean isDataInitialized() {
		return false;
	}
	
	@Override
	public void refresh() {
		super.refresh();
		
	}
	
	@Override
	public void reinitialize(){
		super.reinitialize();
	}
	
	@Override
	public void handleCommandEvent(Event event, String cmd) {
		int nIndex=0;
		log(Logger.LOG_DEBUG, "Comm received from UI: "+cmd);
		nIndex = cmd.indexOf("-");
		if (nIndex==-1) {
			// With no '-', the whole command is the command word and the key is empty.
			nIndex = cmd.length();
		}
		String sCmd = cmd.substring(0, nIndex);
		String sKey = null;
		if (cmd.indexOf(",", nIndex)>0) {
			// "SAVE-vol,42" gives command "SAVE" and key "vol".
			sKey = cmd.substring(nIndex+1, cmd.indexOf(",", nIndex));
		}else{
			sKey = cmd.substring(Math.min(nIndex+1, cmd.length()));
		}
		log(Logger.LOG_DEBUG, "sKey = "+sKey);
		//////////////////////////
		//
		// Load and Save reg
		//
		//////////////////////////
		if (sCmd.compareToIgnoreCase("SAVE")==0) {
			// The data starts one character after the key that follows the '-', so
			// "SAVE-vol,42" gives "42"; with nothing after the key it is empty.
			String sData = cmd.substring(Math.min(cmd.indexOf(sKey, nIndex+1)+sKey.length()+1, cmd.length()));
			log(Logger.LOG_DEBUG, "sData = "+sData);
			try {
				// Each call resets the current key to this instance's own branch, derived from
				// toString().
				rgstry.setAppKey("reg."+this.toString());
				rgstry.writeKey(sKey, sData);
				
				log(Logger.LOG_DEBUG, "rgstry.getCurrentKey() = "+rgstry.getCurrentKey());
				
				log(Logger.LOG_DEBUG, "rgstry.readKey("+sKey+") = "+rgstry.readKey(sKey));
			} catch (Exception ex) {
				log(Logger.LOG_ERROR, "Exception at reg.writeKey(sKey, sData):"+ex.getLocalizedMessage());
			}
		} else
		if (sCmd.compareToIgnoreCase("RECALL")==0) {
			try {
				rgstry.setAppKey("reg."+this.toString());
				log(Logger.LOG_DEBUG, "rgstry.getCurrentKey() = "+rgstry.getCurrentKey());
				log(Logger.LOG_DEBUG, "rgstry.readKey("+sKey+") = "+rgstry.readKey(sKey));
			} catch (Exception ex) {
				log(Logger.LOG_ERROR, "Exception at reg.getValue(sKey):"+ex.getLocalizedMessage());
			}//end try/catch
		}//end if
	}
}
