/*
 * Fetches one user's results from a SOAP service on a worker thread and reports back to a
 * ScoresFragment. onPreExecute checks the network and cancels the task if it is down, so AsyncTask
 * calls onCancelled instead of onPostExecute and the fragment only gets the error. doInBackground
 * builds the request from two string arguments and passes it to getXMLResult, which turns any
 * exception from the static getServiceResult into null. onPostExecute sends a null result or a
 * reply without the expected property to onError, and a good reply to the parser.
 */
package com.renlenix.sarvejanafoundation.webservice;

import android.os.AsyncTask;
import android.util.Log;

import com.renlenix.sarvejanafoundation.fragments.ScoresFragment;
import com.renlenix.sarvejanafoundation.utils.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetUserWiseResult extends AsyncTask<String, Void, SoapObject> {
	private static final String TAG = GetUserWiseResult.class.getSimpleName();
	private ScoresFragment activity;
	/**
	 * Values 0 and 1 run the same network check in onPreExecute; any other value skips it and the
	 * request is sent regardless.
	 */
	private int activityVal = 0;

	public GetUserWiseResult(ScoresFragment activity, int activityVal) {
		this.activity = activity;
		this.activityVal = activityVal;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(activityVal == 0) {
			if (!Utility.isNetworkAvailable(activity.getContext())) {
				activity.onError("Network error");
				cancel(true);
			}
		}else if(activityVal == 1) {
			if (!Utility.isNetworkAvailable(activity.getContext())) {
				activity.onError("Network error");
				cancel(true);
			}
		}
	}

	@Override
	protected SoapObject doInBackground(String... strings) {
		SoapObject request = new SoapObject("http://tempuri.org/",
				"GetUserWiseResult");
		// Needs at least two arguments, user id then mobile version; concatenating with an empty
		// string sends a null argument as the text null.
		request.addProperty("Userid", "" + strings[0]);
		request.addProperty("WS_UserName", "Sf");
		request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
		request.addProperty("MobileVersion", "" + strings[1]);
		String Url = "http://quizportal.example/Webservice.asmx?wsdl";
		// Only the method name is logged, the request carries the service credentials.
		if (Utility.showLogs == 0) {
			Log.d(TAG, "Request: " + request.getName());
		}
		return getXMLResult(request, Url,
				"http://tempuri.org/GetUserWiseResult");
	}// end of doInBackground method.

	/**
	 * Every exception ends up as a null return, which onPostExecute reports through onError; the
	 * stack trace is printed only when showLogs is 0.
	 */
	protected SoapObject getXMLResult(SoapObject soapRPC, String strWebService_URL, String strSoapAction) {
		try {
			return getServiceResult(strWebService_URL, strSoapAction, soapRPC);
		} catch (SoapFault s) {
			if (Utility.showLogs == 0) {
				s.printStackTrace();
			}
		} catch (XmlPullParserException x) {
			if (Utility.showLogs == 0) {
				x.printStackTrace();
			}
		} catch (IOException i) {
			if (Utility.showLogs == 0) {
				i.printStackTrace();
			}
		} catch (Exception g) {
			if (Utility.showLogs == 0) {
				g.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(SoapObject soapObject) {
		super.onPostExecute(soapObject);

		if (soapObject == null) {
			activity.onError("Getting Data Error");
		} else {
			if (soapObject.hasProperty("GetUserWiseResultResult")) {
				activity.parsingGetUserWiseResultResp(soapObject);
			} else {
				activity.onError("Data Error");
			}
		}
	}// end of onPostExecute method.

	public static SoapObject getServiceResult(String strURL, String strSoapAction, SoapObject soapRPC)
			throws XmlPullParserException, IOException {
		SoapObject sopresult = null;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapRPC);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(strURL);
		androidHttpTransport.debug = true;
		// This sets a JVM-wide property, so keep-alive is off for every later HTTP connection in
		// the process, not only this call.
		System.setProperty("http.keepAlive", "false");

		try {
			androidHttpTransport.call(strSoapAction, envelope);
			sopresult = (SoapObject) envelope.bodyIn;
			StringBuffer sb = new StringBuffer(sopresult.toString());
			if (Utility.showLogs == 0) {
				Log.d(TAG, sb.toString());
			}
		} catch (SoapFault s) {
			if (Utility.showLogs == 0) {
				Log.e(TAG, "SoapFaultException");
			}
			throw s;
		} catch (XmlPullParserException x) {
			if (Utility.showLogs == 0) {
				Log.e(TAG, "XmlPullParserException");
			}
			throw x;
		} catch (IOException i) {
			if (Utility.showLogs == 0) {
				Log.e(TAG, "IOException");
			}
			throw i;
		} catch (Exception g) {
			if (Utility.showLogs == 0) {
				Log.e(TAG, "HttpResponseException");
			}
			throw g;
		}
		return sopresult;
	}// end of getServiceResult method.

}
