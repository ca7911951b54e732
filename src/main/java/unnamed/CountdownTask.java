/*
 * Counts down on the login page's send-code button once per second. The button is disabled before
 * the count starts and shows the seconds left while it runs. When the count ends the button is
 * enabled again with a fixed label. The start value is the first argument given to execute.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{
    
    CountdownTask(WeShopLoginView page)
    {
        this.page = page;
    }

    @Override
    protected final void onPreExecute()
    {
        WeShopLoginView.getSendCodeButton(page).setEnabled(false);
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return countDown((Integer[])params);
    }

    @Override
    protected final void onProgressUpdate(Object[] values)
    {
        Integer[] countdown = (Integer[])values;
        // The label is a string resource with each '#' replaced by the seconds left.
        String text = WeShopLoginView.getActivity(page).getString(R.string.text_countdown).replace("#", String.valueOf(countdown[0]));
        WeShopLoginView.getSendCodeButton(page).setText(text);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        WeShopLoginView.getSendCodeButton(page).setEnabled(true);
        WeShopLoginView.getSendCodeButton(page).setText(R.string.btn_get_code_back);
    }
    
    // Publishes the remaining seconds once per second down to zero
    private Void countDown(Integer... values)
    {
        // Example: a start of 60 publishes 60, 59, ... 0. That is 61 updates and about 61 seconds,
        // because the loop also sleeps after the zero.
        int time = values[0];
        while (time >= 0)
        {
            Integer[] data = {Integer.valueOf(time--)};
            publishProgress(data);
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                // An interrupt is only logged, and the loop keeps counting.
                e.printStackTrace();
            }
        }
    	return null;
    }
    
    private WeShopLoginView page;
    
}
